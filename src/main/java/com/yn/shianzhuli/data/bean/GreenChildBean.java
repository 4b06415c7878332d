/*
 * News items for the green tab's new list and for search. Each carries an id, title, image,
 * description and time, and HomeNewAdapter shows all but the id.
 */
package com.yn.shianzhuli.data.bean;

import java.util.List;

/** Food news items of the new list and of a search. */
public class GreenChildBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        private String image;
        private String description;
        private String time;

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getImage() { return image; }

        public String getDescription() { return description; }

        public String getTime() { return time; }
    }
}
