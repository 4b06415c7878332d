/*
 * Exposes five SQLite tables (user, granary, device, devicedata, trace) to other components as a
 * ContentProvider addressed by content URIs. The static initializer registers on the shared
 * UriMatcher a whole-table path and a numeric single-row path for each table, and fills one
 * projection map per table. Each of insert, query, update and delete first matches the URI to
 * choose its table, then works on a database obtained from mDBHelper. So onCreate must have run
 * before any of them, and each write ends by notifying observers through the ContentResolver.
 */
package com.yn.shianzhuli.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.yn.shianzhuli.data.local.DatabaseHelper;
import com.yn.shianzhuli.data.local.ScreenFoodInfo;

import java.util.HashMap;

/**
 * <p>Title: ScreenFoodProvider</p>
 * <p>Description: Watch DB Provider</p>
 */
public class ScreenFoodProvider extends ContentProvider {
    /**
     * Log tag shared by every method of the provider.
     */
    public static final String TAG = "WatchProvider";//TAG

    /**
     * Each odd code names a whole-table path, and the next even code names the same table with a
     * trailing numeric id; getType sorts the codes into its two MIME types on exactly this split.
     */
    public static final int MATCH_USERS = 1;//用户匹配值
    public static final int MATCH_USER_ID = 2;//用户匹配ID
    public static final int MATCH_GRANARY = 3;//粮仓匹配值
    public static final int MATCH_GRANARY_ID = 4;//粮仓匹配ID
    public static final int MATCH_DEVICE = 5;//设备匹配值
    public static final int MATCH_DEVICE_ID = 6;//设备匹配ID
    public static final int MATCH_DEVICE_DATA = 7;//设备数据匹配值
    public static final int MATCH_DEVICE_DATA_ID = 8;//设备数据匹配ID
    public static final int MATCH_TRACE = 9;//轨迹匹配值
    public static final int MATCH_TRACE_ID = 10;//轨迹匹配ID

    public static int mUserID = -1;//用户ID
    /**
     * Projection maps handed to SQLiteQueryBuilder in query: keys are the column names a caller
     * may ask for, values are the SQL written for them. A null projection selects every value in
     * the map, and a requested column missing from the map is rejected by the builder.
     */
    public static final HashMap<String, String> USER_COLUMN_MAP = new HashMap<>();//用户Hash集合
    public static final HashMap<String, String> GRANARY_COLUMN_MAP = new HashMap<>();//粮仓Hash集合
    public static final HashMap<String, String> DEVICE_COLUMN_MAP = new HashMap<>();//设备Hash集合
    public static final HashMap<String, String> DEVICE_DATA_COLUMN_MAP = new HashMap<>();//设备数据Hash集合
    public static final HashMap<String, String> TRACE_COLUMN_MAP = new HashMap<>();//轨迹Hash集合


    /**
     * Built with NO_MATCH, so an unregistered URI matches as -1 and falls to the default branch of
     * each switch, which throws IllegalArgumentException.
     */
    public static final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The "#" patterns match digits only, so "user/12" gives MATCH_USER_ID while "user/abc"
        // matches nothing; this ensures path segment 1 is numeric wherever the item cases read it
        // as the row id.
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "user", MATCH_USERS);//用户Match值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "user/#", MATCH_USER_ID);//用户IDMatch
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "granary", MATCH_GRANARY);//粮仓Match值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "granary/#", MATCH_GRANARY_ID);//粮仓IDMatch值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "device", MATCH_DEVICE);//设备Match值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "device/#", MATCH_DEVICE_ID);//设备IDMatch值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "devicedata", MATCH_DEVICE_DATA);//设备数据Match值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "devicedata/#", MATCH_DEVICE_DATA_ID);//设备数据IDMatch值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "trace", MATCH_TRACE);//轨迹Match值
        mMatcher.addURI(ScreenFoodInfo.AUTHORITY, "trace/#", MATCH_TRACE_ID);//轨迹IDMatch值

        // Identity entries, one per user column; a column added to the table must also be added
        // here before query can return it.
        USER_COLUMN_MAP.put("_id", "_id");//用户id
        USER_COLUMN_MAP.put("tag", "tag");//标签
        USER_COLUMN_MAP.put("company_name", "company_name");//公司名
        USER_COLUMN_MAP.put("company_logo", "company_logo");//logo
        USER_COLUMN_MAP.put("company_code", "company_code");//编码
        USER_COLUMN_MAP.put("company_phone", "company_phone");//电话
        USER_COLUMN_MAP.put("company_address", "company_address");//地址
        USER_COLUMN_MAP.put("company_license", "company_license");//公司执照
        USER_COLUMN_MAP.put("create_time", "create_time");//时间
        USER_COLUMN_MAP.put("device_count", "device_count");//设备数目
        USER_COLUMN_MAP.put("granary_count", "granary_count");//粮仓总数
        USER_COLUMN_MAP.put("cold_storage_count", "cold_storage_count");//冷库数目
        USER_COLUMN_MAP.put("token", "token");//唯一标示值

        // Granary columns readable through query, each mapped to itself.
        GRANARY_COLUMN_MAP.put("_id", "_id");//粮仓ID
        GRANARY_COLUMN_MAP.put("user_id", "user_id");//用户ID
        GRANARY_COLUMN_MAP.put("granary_name", "granary_name");//粮仓
        GRANARY_COLUMN_MAP.put("granary_address", "granary_address");//粮仓地址
        GRANARY_COLUMN_MAP.put("granary_environment", "granary_environment");//粮仓环境
        GRANARY_COLUMN_MAP.put("summary", "summary");//粮仓描述
        GRANARY_COLUMN_MAP.put("latitude", "latitude");//粮仓纬度
        GRANARY_COLUMN_MAP.put("longitude", "longitude");//粮仓经度
        GRANARY_COLUMN_MAP.put("granary_type", "granary_type");//粮仓类型
        GRANARY_COLUMN_MAP.put("create_time", "create_time");//粮仓时间

        // Device columns readable through query; the insert checks below require every entry here
        // except _id.
        DEVICE_COLUMN_MAP.put("_id", "_id");//设备id
        DEVICE_COLUMN_MAP.put("user_id", "user_id");//用户id列
        DEVICE_COLUMN_MAP.put("parent_id", "parent_id");
        DEVICE_COLUMN_MAP.put("device_name", "device_name");//设备名称
        DEVICE_COLUMN_MAP.put("device_type", "device_type");//设备类型
        DEVICE_COLUMN_MAP.put("device_sn", "device_sn");//设备SN
        DEVICE_COLUMN_MAP.put("place_time", "place_time");//安装时间
        DEVICE_COLUMN_MAP.put("create_time", "create_time");//设备创建时间
        DEVICE_COLUMN_MAP.put("update_time", "update_time");//更新时间
        DEVICE_COLUMN_MAP.put("delete_time", "delete_time");//删除时间
        DEVICE_COLUMN_MAP.put("last_time", "last_time");//最后一次联系时间
        DEVICE_COLUMN_MAP.put("flag", "flag");//标志位
        DEVICE_COLUMN_MAP.put("status", "status");//状态
        DEVICE_COLUMN_MAP.put("device_power", "device_power");//电量
        DEVICE_COLUMN_MAP.put("data", "data");//数据
        // Device-data columns readable through query, again mapped to themselves.
        DEVICE_DATA_COLUMN_MAP.put("_id", "_id");//列id
        DEVICE_DATA_COLUMN_MAP.put("user_id", "user_id");//列用户id
        DEVICE_DATA_COLUMN_MAP.put("device_sn", "device_sn");//列设备SN
        DEVICE_DATA_COLUMN_MAP.put("create_time", "create_time");//列创建时间
        DEVICE_DATA_COLUMN_MAP.put("update_time", "update_time");//列更新时间
        DEVICE_DATA_COLUMN_MAP.put("delete_time", "delete_time");//列删除时间
        DEVICE_DATA_COLUMN_MAP.put("flag", "flag");//列flag
        DEVICE_DATA_COLUMN_MAP.put("data", "data");//列数据

        // The trace table exposes only three columns, matching the two keys insert requires plus
        // _id.
        TRACE_COLUMN_MAP.put("_id", "_id");//列id
        TRACE_COLUMN_MAP.put("trace", "trace");//列轨迹
        TRACE_COLUMN_MAP.put("user_id", "user_id");//列用户id
    }

    /**
     * Created in onCreate and null until then; every CRUD method takes its database from it.
     */
    public DatabaseHelper mDBHelper;

    /**
     * 增加ContentValues
     */
    @Override
    public Uri insert(Uri uri, ContentValues initValues) {
        // Accepts only whole-table URIs, so "granary/3" reaches the default branch and throws. It
        // checks values, picks the table and its content URI, confirms the required keys, then
        // inserts. It returns the content URI with the new row id appended, for example
        // GranaryInfo.CONTENT_URI plus "/7" for row 7. Any failure throws an exception and never
        // returns null.
        Log.d(TAG, "add data...");

        ContentValues values;
        // The null check runs before the URI is matched, so null values with an unknown URI raise
        // SQLException, not IllegalArgumentException.
        if (initValues != null) {
            values = initValues;
        } else {
            throw new SQLException("Failed to insert row into, initvalues is NULL!");
        }

        String table;
        Uri contentUri;
        // Each case sets both table and contentUri before its checks. containsKey only tests that
        // a key is present, so a key put with a null value still passes.
        switch (mMatcher.match(uri)) {
            case MATCH_USERS:
                table = "user";
                contentUri = ScreenFoodInfo.UserInfo.CONTENT_URI;

                // A user row needs all twelve user columns except _id, which is left for the
                // database to assign; the first missing key stops the insert before the database
                // is touched.
                if (!values.containsKey("tag")) {
                    throw new SQLException("Failed to insert row into, UserInfo.TAG does not exists!");
                }
                if (!values.containsKey("company_name")) {
                    throw new SQLException("Failed to insert row into, UserInfo.NICKNAME does not exists!");
                }
                if (!values.containsKey("company_logo")) {
                    throw new SQLException("Failed to insert row into, UserInfo.SEX does not exists!");
                }
                if (!values.containsKey("company_code")) {
                    throw new SQLException("Failed to insert row into, UserInfo.BIRTHDAY does not exists!");
                }
                if (!values.containsKey("company_phone")) {
                    throw new SQLException("Failed to insert row into, UserInfo.JOBID does not exists!");
                }
                if (!values.containsKey("company_address")) {
                    throw new SQLException("Failed to insert row into, UserInfo.FACE does not exists!");
                }
                if (!values.containsKey("company_license")) {
                    throw new SQLException("Failed to insert row into, UserInfo.COMPANYLICENSE does not exists!");
                }
                if (!values.containsKey("create_time")) {
                    throw new SQLException("Failed to insert row into, UserInfo.CREATETIME does not exists!");
                }
                if (!values.containsKey("device_count")) {
                    throw new SQLException("Failed to insert row into, UserInfo.STATUS does not exists!");
                }
                if (!values.containsKey("granary_count")) {
                    throw new SQLException("Failed to insert row into, UserInfo.PLANSLEEP does not exists!");
                }
                if (!values.containsKey("cold_storage_count")) {
                    throw new SQLException("Failed to insert row into, UserInfo.PLANSTEP does not exists!");
                }
                if (!values.containsKey("token")) {
                    throw new SQLException("Failed to insert row into, UserInfo.HEIGHT does not exists!");
                }
                break;
            case MATCH_GRANARY:
                table = "granary";
                contentUri = ScreenFoodInfo.GranaryInfo.CONTENT_URI;

                // A granary row needs nine keys, every granary map column except _id.
                if (!values.containsKey("granary_name")) {
                    throw new SQLException("Failed to insert row into,GranaryInfo.GRANARY_NAME does not exists!");
                }
                if (!values.containsKey("user_id")) {
                    throw new SQLException("Failed to insert row into,GranaryInfo.USER_ID does not exists!");
                }
                if (!values.containsKey("granary_address")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_ADDRESS does not exists!");
                }
                if (!values.containsKey("granary_environment")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_ENVIRONMENT does not exists!");
                }
                if (!values.containsKey("summary")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_SUMMARY does not exists!");
                }
                if (!values.containsKey("latitude")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_LATITUDE does not exists!");
                }
                if (!values.containsKey("longitude")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_LONGITUDE does not exists!");
                }
                if (!values.containsKey("granary_type")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_TYPE does not exists!");
                }
                if (!values.containsKey("create_time")) {
                    throw new SQLException("Failed to insert row into, GranaryInfo.GRANARY_TIME does not exists!");
                }

                break;
            case MATCH_DEVICE:

                table = "device";
                contentUri = ScreenFoodInfo.DeviceInfo.CONTENT_URI;

                // A device row needs fourteen keys, every device map column except _id, including
                // parent_id and the three time columns.
                if (!values.containsKey("parent_id")) {
                    throw new SQLException("Failed to insert row into,DeviceInfo.PARENT_ID does not exists!");
                }
                if (!values.containsKey("user_id")) {
                    throw new SQLException("Failed to insert row into,DeviceInfo.USER_ID does not exists!");
                }
                if (!values.containsKey("device_name")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.DEVICE_NAME does not exists!");
                }
                if (!values.containsKey("device_type")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.DEVICE_TYPE does not exists!");
                }
                if (!values.containsKey("device_sn")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.DEVICE_SN does not exists!");
                }
                if (!values.containsKey("place_time")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.PLACE_TIME does not exists!");
                }
                if (!values.containsKey("create_time")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.CREATE_TIME does not exists!");
                }
                if (!values.containsKey("update_time")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.UPDATE_TIME does not exists!");
                }
                if (!values.containsKey("delete_time")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.DELETE_TIME does not exists!");
                }
                if (!values.containsKey("last_time")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.LAST_TIME does not exists!");
                }
                if (!values.containsKey("flag")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.FLAG does not exists!");
                }
                if (!values.containsKey("status")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.STATUS does not exists!");
                }
                if (!values.containsKey("device_power")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.DEVICE_POWER does not exists!");
                }
                if (!values.containsKey("data")) {
                    throw new SQLException("Failed to insert row into, DeviceInfo.DATA does not exists!");
                }

                break;
            case MATCH_DEVICE_DATA:
                table = "devicedata";
                contentUri = ScreenFoodInfo.DeviceDataInfo.CONTENT_URI;

                // A device-data row needs seven keys, every column of its map except _id.
                if (!values.containsKey("device_sn")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.DEVICE_SN does not exists!");
                }
                if (!values.containsKey("user_id")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.USER_ID does not exists!");
                }
                if (!values.containsKey("create_time")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.CREATE_TIME does not exists!");
                }
                if (!values.containsKey("update_time")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.UPDATE_TIME does not exists!");
                }
                if (!values.containsKey("delete_time")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.DELETE_TIME does not exists!");
                }
                if (!values.containsKey("flag")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.FLAG does not exists!");
                }
                if (!values.containsKey("data")) {
                    throw new SQLException("Failed to insert row into, DeviceDataInfo.DATA does not exists!");
                }
                break;
            case MATCH_TRACE:
                table = "trace";
                contentUri = ScreenFoodInfo.TraceInfo.CONTENT_URI;

                // A trace row needs only trace and user_id.
                if (!values.containsKey("trace")) {
                    throw new SQLException("Failed to insert row into, TraceInfo.TRACE does not exists!");
                }
                if (!values.containsKey("user_id")) {
                    throw new SQLException("Failed to insert row into, TraceInfo.USER_ID does not exists!");
                }
                break;
            default:
                // Item URIs and unregistered URIs both end here, since insert never targets an
                // existing row id.
                throw new IllegalArgumentException("Insert Unknown URI" + uri);
        }

        // Keys beyond the checked ones pass through unchanged. If one names a column the table
        // lacks, SQLiteDatabase.insert fails and returns -1, which leads to the SQLException
        // below.
        long rowId = mDBHelper.getWritableDatabase().insert(table, null, values);
        // insert returns -1 on failure, so only a positive id counts as success. Notifying with
        // the item URI reaches observers of that row and those registered for descendants of the
        // table URI.
        if (rowId > 0) {
            Uri returnUri = ContentUris.withAppendedId(contentUri, rowId);
            getContext().getContentResolver().notifyChange(returnUri, null);
            return returnUri;
        }
        // Reached when the database reports no new row, for example rowId -1.
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Unknown URIs throw instead of returning null, so callers of getType must pass a
        // registered path.
        switch (mMatcher.match(uri)) {
            case MATCH_USERS:
            case MATCH_GRANARY:
            case MATCH_DEVICE:
            case MATCH_DEVICE_DATA:
            case MATCH_TRACE:
                return ScreenFoodInfo.CONTENT_TYPE;
            case MATCH_USER_ID:
            case MATCH_GRANARY_ID:
            case MATCH_DEVICE_ID:
            case MATCH_DEVICE_DATA_ID:
            case MATCH_TRACE_ID:
                return ScreenFoodInfo.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("getType Unknown URI" + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database itself is first requested inside the CRUD
        // methods. Returning true reports that the provider loaded.
        mDBHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Picks the table and projection map from the match code, and for item codes adds an id
        // condition. SQLiteQueryBuilder joins that condition to the caller's selection with AND.
        // For example, "device/5" with selection "status=?" becomes WHERE (_id = 5) AND
        // (status=?).
        Log.d(TAG, "insert data...");
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (mMatcher.match(uri)) {
            case MATCH_USERS:
                qb.setTables("user");
                qb.setProjectionMap(USER_COLUMN_MAP);
                break;
            case MATCH_GRANARY:
                qb.setTables("granary");
                qb.setProjectionMap(GRANARY_COLUMN_MAP);
                break;
            case MATCH_DEVICE:
                qb.setTables("device");
                qb.setProjectionMap(DEVICE_COLUMN_MAP);
                break;
            case MATCH_DEVICE_DATA:
                qb.setTables("devicedata");
                qb.setProjectionMap(DEVICE_DATA_COLUMN_MAP);
                break;
            case MATCH_USER_ID:
                qb.setTables("user");
                qb.setProjectionMap(USER_COLUMN_MAP);
                // For "user/12", getPathSegments() is ["user", "12"], so index 1 is the row id;
                // the "#" pattern guarantees it is digits.
                qb.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            case MATCH_GRANARY_ID:
                qb.setTables("granary");
                qb.setProjectionMap(GRANARY_COLUMN_MAP);
                // Same id restriction as for users, applied to the granary table.
                qb.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            case MATCH_DEVICE_ID:
                qb.setTables("device");
                qb.setProjectionMap(DEVICE_COLUMN_MAP);
                // Same id restriction, applied to the device table.
                qb.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            case MATCH_DEVICE_DATA_ID:
                qb.setTables("devicedata");
                qb.setProjectionMap(DEVICE_DATA_COLUMN_MAP);
                // Same id restriction, applied to the devicedata table.
                qb.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            case MATCH_TRACE:
                qb.setTables("trace");
                qb.setProjectionMap(TRACE_COLUMN_MAP);
                // Whole-table trace queries take only the caller's selection.
                break;
            case MATCH_TRACE_ID:
                qb.setTables("trace");
                qb.setProjectionMap(TRACE_COLUMN_MAP);
                // Same id restriction, applied to the trace table.
                qb.appendWhere("_id = " + uri.getPathSegments().get(1));
                break;
            default:
                Log.w(TAG, "Query Unknown URI " + uri);
                // Logged as a warning and then thrown, so an unknown URI never yields a cursor.
                throw new IllegalArgumentException("Query Unknown URI " + uri);
        }

        // No GROUP BY or HAVING is used; projection, selection, arguments and sort order come
        // straight from the caller.
        Cursor c = qb.query(mDBHelper.getReadableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);

        // Registers the cursor against the requested URI, so a later notifyChange on that URI, or
        // on a URI beneath it, tells its holders to reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Picks the table from the match code. Whole-table codes pass the caller's selection
        // unchanged, and a null selection updates every row. Item codes prefix "_id=N" and keep
        // the caller's selection in parentheses. The return value is the number of rows changed.
        Log.d(TAG, "update data...");

        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        int count;

        String id;
        switch (mMatcher.match(uri)) {
            case MATCH_USERS:
                // Whole-table update of users; the selection and its arguments are used as given.
                count = db.update("user", values, selection, selectionArgs);
                break;
            case MATCH_GRANARY:
                count = db.update("granary", values, selection, selectionArgs);
                break;
            case MATCH_DEVICE:
                count = db.update("device", values, selection, selectionArgs);
                break;
            case MATCH_DEVICE_DATA:
                count = db.update("devicedata", values, selection, selectionArgs);
                break;
            case MATCH_USER_ID:
                id = uri.getPathSegments().get(1);
                // Example: "user/5" with selection "a=1 OR b=2" becomes "_id=5 AND (a=1 OR b=2)".
                // The parentheses stop the OR from widening the update beyond row 5. selectionArgs
                // bind only the caller's placeholders, since the id is written into the clause.
                count = db.update("user", values, "_id=" + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_GRANARY_ID:
                id = uri.getPathSegments().get(1);
                // Same id-plus-selection clause as for users, applied to granary.
                count = db.update("granary", values, "_id=" + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_DEVICE_ID:
                id = uri.getPathSegments().get(1);
                // Same clause, applied to device; an empty or null selection leaves just "_id=N".
                count = db.update("device", values, "_id=" + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_DEVICE_DATA_ID:
                id = uri.getPathSegments().get(1);
                // Same clause, applied to devicedata.
                count = db.update("devicedata", values, "_id=" + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_TRACE:
                // Whole-table trace update; a null selection touches every trace row.
                count = db.update("trace", values, selection, selectionArgs);
                break;
            case MATCH_TRACE_ID:
                id = uri.getPathSegments().get(1);
                // Same id-plus-selection clause, applied to trace.
                count = db.update("trace", values, "_id=" + id +
                        (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            default:
                Log.w(TAG, "update Unknown URI " + uri);
                // Unknown URIs are logged and rejected before any notification is sent.
                throw new IllegalArgumentException("update Unknown URI " + uri);
        }

        // Notifies with the incoming URI even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * 删除数据
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Mirrors update: whole-table codes delete with the caller's selection, and a null
        // selection removes every row of the table. Item codes restrict to "_id=N" ANDed with the
        // parenthesised selection. The return value is the count reported by
        // SQLiteDatabase.delete.
        Log.d(TAG, "delete data...");

        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        int count;
        String id;
        switch (mMatcher.match(uri)) {
            case MATCH_USERS:
                // Whole-table user delete; the selection and arguments are used as given.
                count = db.delete("user", selection, selectionArgs);
                break;
            case MATCH_GRANARY:
                count = db.delete("granary", selection, selectionArgs);
                break;
            case MATCH_DEVICE:
                count = db.delete("device", selection, selectionArgs);
                break;
            case MATCH_DEVICE_DATA:
                count = db.delete("devicedata", selection, selectionArgs);
                break;
            case MATCH_USER_ID:
                id = uri.getPathSegments().get(1);
                // For "user/8" with no selection the clause is just "_id=8", so at most one row
                // goes.
                count = db.delete("user", "_id=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_GRANARY_ID:
                id = uri.getPathSegments().get(1);
                // Same id-plus-selection clause, applied to granary.
                count = db.delete("granary", "_id=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_DEVICE_ID:
                id = uri.getPathSegments().get(1);
                // Same clause, applied to device.
                count = db.delete("device", "_id=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_DEVICE_DATA_ID:
                id = uri.getPathSegments().get(1);
                // Same clause, applied to devicedata.
                count = db.delete("devicedata", "_id=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case MATCH_TRACE:
                // Whole-table trace delete, driven only by the caller's selection.
                count = db.delete("trace", selection, selectionArgs);
                break;
            case MATCH_TRACE_ID:
                id = uri.getPathSegments().get(1);
                // Same id-plus-selection clause, applied to trace.
                count = db.delete("trace", "_id=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            default:
                Log.w(TAG, "delete Unknown URI " + uri);
                // Unknown URIs are logged and rejected, so nothing is deleted or notified.
                throw new IllegalArgumentException("delete Unknown URI " + uri);
        }

        // Sends the change notice on the URI that was passed in, after the delete has run,
        // whatever the count.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
