/*
 * Creates the local SQLite file ScreenFoodInfo.db and lays out its five tables the first time it
 * is opened, through the SQLiteOpenHelper callbacks. The column names here are the same strings as
 * the constants in ScreenFoodInfo, which DeviceDao uses to read and write the device table, so
 * renaming a column means changing both places.
 */
package com.yn.shianzhuli.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库帮助类
 */

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TAG = "DatabaseHelper";
    // 数据库名称
    public static final String DATABASE_NAME = "ScreenFoodInfo.db";
    // 数据库版本
    public static final int DATABASE_VERSION = 1;

    /**
     * The null cursor factory makes SQLite use its default cursors. The name and version decide
     * which file is opened and whether onCreate or onUpgrade runs.
     */
    public DatabaseHelper(Context context) {
        // 传递数据库名与版本号给父类
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not yet exist. Each _id INTEGER PRIMARY
        // KEY column is the row id, so SQLite assigns one when an insert leaves it out.
        Log.i(TAG, "创建数据库");
        //创建用户表
        db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY," +
                "tag TEXT," +
                "company_name TEXT," +
                "company_logo TEXT," +
                "company_code TEXT," +
                "company_phone TEXT," +
                "company_address TEXT," +
                "company_license TEXT," +
                "create_time INTEGER," +
                "device_count INTEGER," +
                "granary_count INTEGER," +
                "cold_storage_count INTEGER," +
                "token TEXT);");
        //创建粮仓表
        db.execSQL("CREATE TABLE granary (_id INTEGER PRIMARY KEY," +
                "granary_name TEXT," +
                "user_id INTEGER," +
                "granary_address TEXT," +
                "granary_environment TEXT," +
                "summary TEXT," +
                "latitude TEXT," +
                "longitude TEXT," +
                "granary_type TEXT," +
                "create_time INTEGER);");
        //创建设备表
        db.execSQL("CREATE TABLE device (_id INTEGER PRIMARY KEY," +
                "parent_id TEXT," +
                "device_name TEXT," +
                "device_type TEXT," +
                "device_sn TEXT," +
                "place_time INTEGER," +
                "user_id INTEGER," +
                "create_time INTEGER," +
                "update_time INTEGER," +
                "delete_time INTEGER," +
                "last_time INTEGER," +
                "flag INTEGER," +
                "status INTEGER," +
                "device_power TEXT," +
                "data TEXT);");

        //创建设备数据表
        db.execSQL("CREATE TABLE devicedata (_id INTEGER PRIMARY KEY," +
                "device_sn TEXT," +
                "create_time INTEGER," +
                "user_id INTEGER," +
                "update_time INTEGER," +
                "delete_time INTEGER," +
                "flag INTEGER," +
                "data TEXT);");
        //创建溯源表
        db.execSQL("CREATE TABLE trace (_id INTEGER PRIMARY KEY," +
                "user_id INTEGER," +
                "trace TEXT);");
    }

    /**
     * Called when the stored version is lower than DATABASE_VERSION. The body is empty, so tables
     * created under an older version keep their columns as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
