package com.yn.shianzhuli.data.bean;

/** Reply to the enterprise join request. */
public class JoinBean {
    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
