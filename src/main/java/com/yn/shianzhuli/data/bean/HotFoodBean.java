/*
 * Hot food news list. Each item has only an id, title and image, and HotFoodAdapter shows the
 * title and image.
 */
package com.yn.shianzhuli.data.bean;

import java.util.List;

/** Hot food news items. */
public class HotFoodBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String title;
        private String image;

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getImage() { return image; }
    }
}
