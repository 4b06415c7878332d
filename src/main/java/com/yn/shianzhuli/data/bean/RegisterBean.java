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

        /** The same user record as a login answers with. */
        public static class UserInfoBean extends LoginBean.DataBean.UserInfoBean {
        }
    }
}
