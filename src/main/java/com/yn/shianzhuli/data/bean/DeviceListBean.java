/*
 * Server reply listing the user's devices: a result code plus one row per device. Each row gives
 * the device's name, IMEI, food group, granary, state and times. Field names match the JSON keys,
 * so renaming a field breaks the mapping.
 */
package com.yn.shianzhuli.data.bean;

import java.util.List;

/** The user's devices on the server. */
public class DeviceListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * Only the id is numeric; the other fields, the times included, stay as the text received.
         */
        private int equipment_id;
        private String name;
        private String food_group_name;
        private String IMEI;
        private String create_time;
        private String granary_name;
        private String state;
        private String msg_time;

        public int getEquipment_id() { return equipment_id; }

        public String getName() { return name; }

        public String getFood_group_name() { return food_group_name; }

        public String getIMEI() { return IMEI; }

        public String getCreate_time() { return create_time; }

        public String getGranary_name() { return granary_name; }

        public String getState() { return state; }

        public String getMsg_time() { return msg_time; }
    }
}
