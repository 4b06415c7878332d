/*
 * Server reply of food groups. Each group carries only its subordinate categories, each with an id
 * and name, and the add-device screen flattens these into one pick list.
 */
package com.yn.shianzhuli.data.bean;

import java.util.List;

/** Food groups, each with its food categories. */
public class FoodGroupBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private List<SubordinateBean> subordinate;

        public List<SubordinateBean> getSubordinate() { return subordinate; }

        public static class SubordinateBean {
            private int id;
            private String name;

            public int getId() { return id; }

            public String getName() { return name; }
        }
    }
}
