/*
 * Reads and writes rows of the device table through the app's ContentResolver at
 * DeviceInfo.CONTENT_URI. It copies each cursor row column by column into a DeviceInfo.Device, and
 * each Device back into ContentValues. Lookup by name, the full list and removal by name are
 * limited to the user id returned by OkUtils.getPreUserId() at call time, while lookup and update
 * by id match on _id alone. The read methods catch errors, print the stack trace and return null.
 * Insert and update failures give -1. Removal lets a failure from delete reach the caller.
 */
package com.yn.shianzhuli.data.local.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.DeviceInfo;
import com.yn.shianzhuli.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备表操作
 */

public class DeviceDao {
    /**
     * Returns the device whose _id equals device_id, or null when there is none, the cursor is
     * null or anything throws. The id is an int, so it goes into the selection as a bare number,
     * e.g. _id = 12.
     */
    public static ScreenFoodInfo.DeviceInfo.Device getDeviceByID(Context context, int device_id) {
        try {
            Cursor cursor = context.getContentResolver().query(DeviceInfo.CONTENT_URI, null, BaseColumns._ID + " = " + device_id, null, null);
            if (cursor != null) {
                // With no rows but a known column set, this check still passes. moveToNext then
                // fails at once, and the code falls through to close the cursor and return null.
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    // The loop returns on its first row, so at most one Device is built. The
                    // cursor is closed before that return because the close below is not reached.
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceInfo.Device device = new ScreenFoodInfo.DeviceInfo().new Device();
                        device.id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                        device.user_id = cursor.getInt(cursor.getColumnIndex(DeviceInfo.USER_ID));
                        device.parent_id = cursor.getInt(cursor.getColumnIndex(DeviceInfo.PARENT_ID));
                        device.device_name = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_NAME));
                        device.device_type = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_TYPE));
                        device.device_sn = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_SN));
                        device.place_time = cursor.getInt(cursor.getColumnIndex(DeviceInfo.PLACE_TIME));
                        device.create_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.CREATE_TIME));
                        device.update_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.UPDATE_TIME));
                        device.delete_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.DELETE_TIME));
                        device.last_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.LAST_TIME));
                        device.flag = cursor.getInt(cursor.getColumnIndex(DeviceInfo.FLAG));
                        device.status = cursor.getInt(cursor.getColumnIndex(DeviceInfo.STATUS));
                        device.device_power = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_POWER));
                        // getString gives null for a NULL column, so such a field ends up null
                        // instead of its empty default. The same holds for the other string
                        // fields.
                        device.data = cursor.getString(cursor.getColumnIndex(DeviceInfo.DATA));
                        cursor.close();
                        return device;
                    }
                }
                cursor.close();
                return null;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up the current user's device with exactly this name. sqlEscapeString wraps the value
     * in single quotes and doubles any quote inside, so O'Neil becomes 'O''Neil'. String.valueOf
     * turns a null name into the text null, so a null argument searches for a device literally
     * named null.
     */
    public static ScreenFoodInfo.DeviceInfo.Device getDeviceByName(Context context, String device_name) {
        try {
            int user_id = OkUtils.getPreUserId();
            Cursor cursor = context.getContentResolver().query(DeviceInfo.CONTENT_URI, null,
                    DeviceInfo.DEVICE_NAME + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(device_name)) + " and " + DeviceInfo.USER_ID+" = "+user_id, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    // Only the first matching row is returned, even if the user has several
                    // devices with this name.
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceInfo.Device device = new ScreenFoodInfo.DeviceInfo().new Device();
                        device.id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                        device.user_id = cursor.getInt(cursor.getColumnIndex(DeviceInfo.USER_ID));
                        device.parent_id = cursor.getInt(cursor.getColumnIndex(DeviceInfo.PARENT_ID));
                        device.device_name = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_NAME));
                        device.device_type = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_TYPE));
                        device.device_sn = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_SN));
                        device.place_time = cursor.getInt(cursor.getColumnIndex(DeviceInfo.PLACE_TIME));
                        device.create_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.CREATE_TIME));
                        device.update_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.UPDATE_TIME));
                        device.delete_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.DELETE_TIME));
                        device.last_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.LAST_TIME));
                        device.flag = cursor.getInt(cursor.getColumnIndex(DeviceInfo.FLAG));
                        device.status = cursor.getInt(cursor.getColumnIndex(DeviceInfo.STATUS));
                        device.device_power = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_POWER));
                        device.data = cursor.getString(cursor.getColumnIndex(DeviceInfo.DATA));
                        cursor.close();
                        return device;
                    }
                }
                cursor.close();
                return null;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前用户的全部设备
     *
     * @param context
     * @return 设备列表，查询失败时为null
     */
    public static List<ScreenFoodInfo.DeviceInfo.Device> getDeviceList(Context context) {
        // An empty result gives an empty list, while a null cursor or an exception gives null, so
        // callers must check for both.
        try {
            int userId = OkUtils.getPreUserId();
            Cursor cursor = context.getContentResolver().query(DeviceInfo.CONTENT_URI, null, DeviceInfo.USER_ID + " = " + userId, null, null);
            List<ScreenFoodInfo.DeviceInfo.Device> deviceList = new ArrayList<>();
            if (cursor != null) {
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    // No sort order is passed to the query, so rows come in whatever order the
                    // provider returns them.
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceInfo.Device device = new ScreenFoodInfo.DeviceInfo().new Device();
                        device.id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                        device.user_id = cursor.getInt(cursor.getColumnIndex(DeviceInfo.USER_ID));
                        device.parent_id = cursor.getInt(cursor.getColumnIndex(DeviceInfo.PARENT_ID));
                        device.device_name = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_NAME));
                        device.device_type = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_TYPE));
                        device.device_sn = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_SN));
                        device.place_time = cursor.getInt(cursor.getColumnIndex(DeviceInfo.PLACE_TIME));
                        device.create_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.CREATE_TIME));
                        device.update_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.UPDATE_TIME));
                        device.delete_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.DELETE_TIME));
                        device.last_time = cursor.getLong(cursor.getColumnIndex(DeviceInfo.LAST_TIME));
                        device.flag = cursor.getInt(cursor.getColumnIndex(DeviceInfo.FLAG));
                        device.status = cursor.getInt(cursor.getColumnIndex(DeviceInfo.STATUS));
                        device.device_power = cursor.getString(cursor.getColumnIndex(DeviceInfo.DEVICE_POWER));
                        device.data = cursor.getString(cursor.getColumnIndex(DeviceInfo.DATA));
                        deviceList.add(device);
                        // Each row is written to the log at error level with its serial number and
                        // name.
                        Log.e("device:::","device sn and name ="+device.device_sn+",,,"+device.device_name);
                    }
                }
                cursor.close();
                return deviceList;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts or updates one device row and returns its _id, or -1 on failure. Every field, _id
     * included, is copied into the values, so an update overwrites every column of the row with
     * the Device's current state.
     */
    public static int insertOrUpdateDeviceInfo(Context context, ScreenFoodInfo.DeviceInfo.Device device, boolean isInsert) {
        Uri uri;
        ContentResolver content = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(BaseColumns._ID, device.id);
        values.put(DeviceInfo.USER_ID, device.user_id);
        values.put(DeviceInfo.PARENT_ID, device.parent_id);
        values.put(DeviceInfo.DEVICE_NAME, device.device_name);
        values.put(DeviceInfo.DEVICE_TYPE, device.device_type);
        values.put(DeviceInfo.DEVICE_SN, device.device_sn);
        values.put(DeviceInfo.PLACE_TIME, device.place_time);
        values.put(DeviceInfo.CREATE_TIME, device.create_time);
        values.put(DeviceInfo.UPDATE_TIME, device.update_time);
        values.put(DeviceInfo.DELETE_TIME, device.delete_time);
        values.put(DeviceInfo.LAST_TIME, device.last_time);
        values.put(DeviceInfo.FLAG, device.flag);
        values.put(DeviceInfo.STATUS, device.status);
        values.put(DeviceInfo.DEVICE_POWER, device.device_power);
        values.put(DeviceInfo.DATA, device.data);

        //如果操作未成功，则返回-1
        int rowId = -1;
        if (isInsert) {
            try {
                // insert returns the URI of the new row. If it throws, -1 is returned without
                // reading anything back.
                uri = content.insert(DeviceInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return rowId;
            }

            if (uri != null) {
                // Queries the returned row URI to read back its _id. If the URI is null or the
                // cursor has no row, rowId stays -1.
                Cursor cursor = content.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        rowId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                    }
                    cursor.close();
                }
            }
        } else {
            try {
                // The row is chosen by _id alone, not by user. Any count of zero or more passes
                // the check, so with device.id 7 and no row 7 the update changes nothing, yet 7 is
                // returned.
                int count = content.update(DeviceInfo.CONTENT_URI, values, BaseColumns._ID + "=" + device.id, null);
                if (count >= 0) {
                    rowId = device.id;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return rowId;
            }
        }
        return rowId;
    }

    /**
     * Deletes, for each name in the list, the current user's devices with that name, escaping each
     * name as getDeviceByName does. The result is always true. An empty list deletes nothing, and
     * an exception from delete is not caught, so it reaches the caller.
     */
    public static boolean removeDeviceDifferent(Context context, List<String> deviceNames) {
        ContentResolver content = context.getContentResolver();
        for (int i = 0; i < deviceNames.size(); i++) {
            content.delete(DeviceInfo.CONTENT_URI, DeviceInfo.DEVICE_NAME + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(deviceNames.get(i))) + " and " + DeviceInfo.USER_ID + " = " + OkUtils.getPreUserId(), null);
        }
        return true;
    }
}
