/*
 * Reads and writes user records holding company details, three counts and a token, through the
 * ContentResolver at ScreenFoodInfo.UserInfo.CONTENT_URI. Lookup is by _id only, with no
 * current-user scoping. The write method either inserts a row and reads back its _id, or updates
 * the row whose _id matches the User's id.
 */
package com.yn.shianzhuli.data.local.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.UserInfo.User;

public class UserDao {

    /**
     * Returns a User even when no row matches, because the object is created before the loop; with
     * zero rows its fields keep their Java defaults. The loop does not stop early, so if several
     * rows matched, the last row's values would remain. null comes back only for a null cursor or
     * a caught exception.
     */
    public static User getUserByID(Context context, int id) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "_id = " + id;
            Cursor cursor = contentResolver.query(ScreenFoodInfo.UserInfo.CONTENT_URI, null, selection, null, null);
            if (cursor != null) {
                User info = new ScreenFoodInfo.UserInfo().new User();
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        info.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        info.tag = cursor.getString(cursor.getColumnIndex("tag"));
                        info.company_name = cursor.getString(cursor.getColumnIndex("company_name"));
                        info.company_logo = cursor.getString(cursor.getColumnIndex("company_logo"));
                        info.company_code = cursor.getString(cursor.getColumnIndex("company_code"));
                        info.company_phone = cursor.getString(cursor.getColumnIndex("company_phone"));
                        info.company_address = cursor.getString(cursor.getColumnIndex("company_address"));
                        info.company_license = cursor.getString(cursor.getColumnIndex("company_license"));
                        info.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        info.device_count = cursor.getInt(cursor.getColumnIndex("device_count"));
                        info.granary_count = cursor.getInt(cursor.getColumnIndex("granary_count"));
                        info.cold_storage_count = cursor.getInt(cursor.getColumnIndex("cold_storage_count"));
                        info.token = cursor.getString(cursor.getColumnIndex("token"));
                    }
                }
                cursor.close();
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 插入或者更新用户数据
     */
    public static int insertOrUpdateUserInfo(Context context, User info, boolean isInsert) {
        // All thirteen User fields, _id included, are copied into one ContentValues shared by the
        // insert and update branches.
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_id", info.id);
        values.put("tag", info.tag);
        values.put("company_name", info.company_name);
        values.put("company_logo", info.company_logo);
        values.put("company_code", info.company_code);
        values.put("company_phone", info.company_phone);
        values.put("company_address", info.company_address);
        values.put("company_license", info.company_license);
        values.put("create_time", info.create_time);
        values.put("device_count", info.device_count);
        values.put("granary_count", info.granary_count);
        values.put("cold_storage_count", info.cold_storage_count);
        values.put("token", info.token);
        if (isInsert) {
            int userId = -1;
            Uri uri;
            try {
                uri = cr.insert(ScreenFoodInfo.UserInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return userId;
            }
            if (uri != null) {
                // The Uri returned by insert is queried to read back the stored _id, and only the
                // first row is read. This query is outside the try, so its exceptions reach the
                // caller, while a null Uri or empty result leaves userId at -1.
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        userId = cursor.getInt(cursor.getColumnIndex("_id"));
                        break;
                    }
                    cursor.close();
                }
            }
            return userId;
        } else {
            int count;
            try {
                // Matches _id = info.id, e.g. "_id=3" for id 3. info.id is returned for any
                // non-negative count, including zero matched rows, and -1 for a negative count or
                // a caught exception.
                count = cr.update(ScreenFoodInfo.UserInfo.CONTENT_URI, values, "_id=" + info.id, null);
                if (count >= 0) {
                    return info.id;
                } else {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }
}
