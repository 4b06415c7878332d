/*
 * Holds the SQL that creates and drops the local device table, one row per device with its serial,
 * type, timestamps, status, power and a free-form data column.
 */
package com.yn.shianzhuli.data.local.table;

public class DeviceTable {
    public static final String DEVICE_TABLE_NAME = "device";
    public static final String CREATE_DEVICE_TABLE = "CREATE TABLE " + DEVICE_TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY," +
            "parent_id TEXT," +
            "device_name TEXT," +//设备名称
            "device_type TEXT," +//设备类型
            "device_sn TEXT," +//设备sn
            "place_time INTEGER," +//布置时间
            "user_id INTEGER," + // 用户id
            "create_time INTEGER," +//添加时间
            "update_time INTEGER," +//修改时间
            "delete_time INTEGER," +//删除时间
            "last_time INTEGER," +//最后编辑时间
            "flag INTEGER," +//标志
            "status INTEGER," +//状态
            "device_power TEXT," +//电量
            "data TEXT"
            +");";

    /**
     * IF EXISTS lets the drop run even when the table was never created, so it can safely precede
     * a fresh create.
     */
    public static final String DROP_DEVICE_TABLE = "DROP TABLE IF EXISTS " + DEVICE_TABLE_NAME;
}
