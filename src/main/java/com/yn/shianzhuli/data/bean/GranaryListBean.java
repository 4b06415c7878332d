/*
 * Server reply listing the user's granaries, each with an id, name, type, position, coordinates
 * and a green flag.
 */
package com.yn.shianzhuli.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's granaries on the server. */
public class GranaryListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int granary_id;
        private String name;
        private String type;
        private String position;
        private String lat;
        /**
         * The JSON key is the Java keyword long, so the field has another name and the annotation
         * maps it back; without the annotation longX stays null.
         */
        @SerializedName("long")
        private String longX;
        private int is_green;

        public int getGranary_id() { return granary_id; }

        public String getName() { return name; }

        public String getType() { return type; }

        public String getPosition() { return position; }

        public String getLat() { return lat; }

        public String getLongX() { return longX; }

        public int getIs_green() { return is_green; }
    }
}
