package com.yn.shianzhuli.data.bean;

import java.util.List;

/** A page of messages; msg is the total count of messages. */
public class MessageBean {
    private int code;
    private int msg;
    private List<DataBean> data;

    public int getCode() { return code; }

    public int getMsg() { return msg; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int create_time;
        private String content;

        public int getCreate_time() { return create_time; }

        public String getContent() { return content; }
    }
}
