/*
 * Holds the SQL that creates and drops the local granary table; latitude and longitude are stored
 * as TEXT, so any numeric use needs parsing after reading the row back.
 */
package com.yn.shianzhuli.data.local.table;

public class GranaryTable {
    public static final String GRANARY_TABLE_NAME = "granary";

    public static final String CREATE_GRANARY_TABLE = "CREATE TABLE " + GRANARY_TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY," +
            "granary_name TEXT," +//仓房名称
            "user_id INTEGER," +//用户ID
            "granary_address TEXT," +//仓房地址
            "granary_environment TEXT,"+//仓房环境
            "summary TEXT,"+//仓房简介
            "latitude TEXT," +//纬度
            "longitude TEXT," +//经度
            "granary_type TEXT," +//粮仓类型
            "create_time INTEGER"
            +");";

    public static final String DROP_GRANARY_TABLE = "DROP TABLE IF EXISTS " + GRANARY_TABLE_NAME;
}
