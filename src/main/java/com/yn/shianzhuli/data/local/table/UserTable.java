/*
 * Holds the SQL that creates and drops the local user table, which stores company details, device,
 * granary and cold storage counts, and the session token text in each row.
 */
package com.yn.shianzhuli.data.local.table;

public class UserTable {
    public static final String USER_TABLE_NAME = "user";

    /**
     * Columns are joined with commas and the last entry has none before the closing parenthesis,
     * so appending a column means adding a comma to the token entry first.
     */
    public static final String CREATE_USER_TABLE = "CREATE TABLE " + USER_TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY," +
            "tag TEXT," + // 标记
            "company_name TEXT," +//公司名称
            "company_logo TEXT," +//公司Logo
            "company_code TEXT," +//公司标识码
            "company_phone TEXT," +//公司电话
            "company_address TEXT," +//公司地址
            "company_license TEXT," +//营业执照
            "create_time INTEGER," +
            "device_count INTEGER," +//设备数量
            "granary_count INTEGER," +//仓房数量
            "cold_storage_count INTEGER," +//冷库数量
            "token TEXT"
            +");";

    public static final String DROP_USER_TABLE = "DROP TABLE IF EXISTS " + USER_TABLE_NAME;
}
