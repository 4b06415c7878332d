package com.yn.shianzhuli.data.bean;

/** Plain server reply: result code and message. */
public class EmptyBean {
    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
