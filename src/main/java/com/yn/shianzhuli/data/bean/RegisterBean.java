package com.yn.shianzhuli.data.bean;

/** Reply to registration: the new user. */
public class RegisterBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() { return user_info; }

        public static class UserInfoBean {
            private int id;
            private int user_id;
            private String username;
            private String mobile;
            private long createtime;
            private String token;

            public int getId() { return id; }

            public int getUser_id() { return user_id; }

            public String getUsername() { return username; }

            public String getMobile() { return mobile; }

            public long getCreatetime() { return createtime; }

            public String getToken() { return token; }
        }
    }
}
