/*
 * Holds the SQL text that creates and drops the local table of collected device readings, one row
 * per reading keyed by an integer _id, with the raw payload kept in the data column.
 */
package com.yn.shianzhuli.data.local.table;

public class DeviceDataTable {
    public static final String DEVICE_DATA_TABLE_NAME = "devicedata";

    public static final String CREATE_DEVICE_DATA_TABLE = "CREATE TABLE " + DEVICE_DATA_TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY," +
            "device_sn TEXT," +//设备sn
            "create_time INTEGER," +//采集时间
            "user_id INTEGER," + // 用户id
            "update_time INTEGER," + //修改时间
            "delete_time INTEGER," +//删除时间
            "flag INTEGER," +//标志
            "data TEXT"
            +");";

    public static final String DROP_DEVICE_DATA_TABLE = "DROP TABLE IF EXISTS " + DEVICE_DATA_TABLE_NAME;
}
