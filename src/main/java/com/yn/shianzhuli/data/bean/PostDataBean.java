package com.yn.shianzhuli.data.bean;

/** Reply to uploading readings: the server's upload time in seconds. */
public class PostDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private int upload_time;

        public int getUpload_time() { return upload_time; }
    }
}
