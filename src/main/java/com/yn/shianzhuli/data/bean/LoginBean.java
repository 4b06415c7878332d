/*
 * Server reply shared by login, password reset and user info: a result code and message plus a
 * data part with the user record and the enterprise record. The user part carries the token that
 * comes back with it. RegisterBean reuses the user class through a subclass, so changes here reach
 * registration too.
 */
package com.yn.shianzhuli.data.bean;

/** Reply to login, password reset and user info: the user and, once joined, the enterprise. */
public class LoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private UserInfoBean user_info;
        private EnterprisesInfoBean enterprises_info;

        public UserInfoBean getUser_info() { return user_info; }

        public EnterprisesInfoBean getEnterprises_info() { return enterprises_info; }

        public static class UserInfoBean {
            private int id;
            private int user_id;
            private String username;
            private String mobile;
            /**
             * A long, so it can hold values beyond the int range that the ids use.
             */
            private long createtime;
            private String token;

            public int getId() { return id; }

            public int getUser_id() { return user_id; }

            public String getUsername() { return username; }

            public String getMobile() { return mobile; }

            public long getCreatetime() { return createtime; }

            public String getToken() { return token; }
        }

        public static class EnterprisesInfoBean {
            private String business_license;
            private String name;
            private String trademark;
            private String phone;
            private String code;
            private String address;
            /**
             * The only numeric enterprise field; code here is text and is separate from the
             * reply's int code.
             */
            private int state;

            public String getBusiness_license() { return business_license; }

            public String getName() { return name; }

            public String getTrademark() { return trademark; }

            public String getPhone() { return phone; }

            public String getCode() { return code; }

            public String getAddress() { return address; }

            public int getState() { return state; }
        }
    }
}
