package com.yn.shianzhuli.data.bean;

/** Reply to an image upload; data is the stored file's relative path. */
public class UploadFileBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public String getData() { return data; }
}
