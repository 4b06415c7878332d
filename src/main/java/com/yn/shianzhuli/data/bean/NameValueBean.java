package com.yn.shianzhuli.data.bean;

/** One reading of a device's own payload. */
public class NameValueBean {
    private String name;
    private String value;

    public String getName() { return name; }

    public String getValue() { return value; }
}
