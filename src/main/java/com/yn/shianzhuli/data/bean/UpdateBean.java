/*
 * Newest app version the server reports: version code and name, download address, file size, a
 * focus flag and a remark.
 */
package com.yn.shianzhuli.data.bean;

/** The newest app version on the server. */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The version code arrives as text, so comparing it with an installed int code needs a
         * parse first.
         */
        private String version_code;
        private String version_name;
        private String url;
        private String file_size;
        private int focus;
        private String remark;

        public String getVersion_code() { return version_code; }

        public String getVersion_name() { return version_name; }

        public String getUrl() { return url; }

        public String getFile_size() { return file_size; }

        public int getFocus() { return focus; }

        public String getRemark() { return remark; }
    }
}
