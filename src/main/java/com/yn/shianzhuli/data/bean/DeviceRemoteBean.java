/*
 * A page of a device's stored records: a total count plus this page's records, each holding an
 * update time, the device IMEI and the raw payload text.
 */
package com.yn.shianzhuli.data.bean;

import java.util.List;

/** A page of a device's stored records on the server. */
public class DeviceRemoteBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() { return count; }

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * The time is held as an int, unlike the text times in the other replies.
             */
            private int update_time;
            private String IMEI;
            private String payload;

            public int getUpdate_time() { return update_time; }

            public String getIMEI() { return IMEI; }

            public String getPayload() { return payload; }
        }
    }
}
