package com.yn.shianzhuli.data.bean;

/** Reply to adding a granary or a device: the new id and state. */
public class AddBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String state;

        public String getId() { return id; }

        public String getState() { return state; }
    }
}
