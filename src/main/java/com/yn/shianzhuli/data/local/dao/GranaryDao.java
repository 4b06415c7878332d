/*
 * Reads and writes granary rows through the ContentResolver at
 * ScreenFoodInfo.GranaryInfo.CONTENT_URI, copying ten columns to and from a Granary object. The
 * name lookup, the list and the bulk delete are scoped to the user id from OkUtils.getPreUserId(),
 * while the id lookup and the update path filter on _id alone. Each read builds a selection
 * string, queries, copies cursor columns field by field and closes the cursor. The insert path
 * re-queries the returned Uri to learn the stored _id. Read methods catch any exception and return
 * null, and a thrown insert or update call yields -1.
 */
package com.yn.shianzhuli.data.local.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.GranaryInfo.Granary;
import com.yn.shianzhuli.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粮仓数据操作类
 */
public class GranaryDao {

    /**
     * Returns the granary whose _id equals id with no user filter, e.g. id 7 gives the selection
     * "_id = 7". The first row read is returned at once; null means no row matched, the cursor was
     * null, or an exception was caught.
     */
    public static Granary getGranaryByID(Context context, int id) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "_id = " + id;
            Cursor cursor = contentResolver.query(ScreenFoodInfo.GranaryInfo.CONTENT_URI, null, selection, null, null);
            if (cursor != null) {
                Granary granary = null;
                // This passes whenever the result has columns, even with zero rows; the while loop
                // then does not run, granary stays null and the cursor is closed below.
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        granary = new ScreenFoodInfo.GranaryInfo().new Granary();
                        granary.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        granary.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        granary.granary_name = cursor.getString(cursor.getColumnIndex("granary_name"));
                        granary.granary_address = cursor.getString(cursor.getColumnIndex("granary_address"));
                        granary.granary_environment = cursor.getString(cursor.getColumnIndex("granary_environment"));
                        granary.summary = cursor.getString(cursor.getColumnIndex("summary"));
                        granary.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        granary.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        granary.granary_type = cursor.getString(cursor.getColumnIndex("granary_type"));
                        granary.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        // Closed here because the return skips the close after the loop.
                        cursor.close();
                        return granary;
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up a granary by name among the current user's rows. DatabaseUtils.sqlEscapeString
     * wraps the text in single quotes and doubles any inner quote, so A'B becomes 'A''B'.
     * String.valueOf turns a null name into the text null before escaping. Only the first matching
     * row is returned, and null means no match, a null cursor or a caught exception.
     */
    public static Granary getGranaryByName(Context context, String name) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "granary_name = " + DatabaseUtils.sqlEscapeString(String.valueOf(name)) + " and user_id = " + OkUtils.getPreUserId();
            Cursor cursor = contentResolver.query(ScreenFoodInfo.GranaryInfo.CONTENT_URI, null, selection, null, null);
            if (cursor != null) {
                Granary granary = null;
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        granary = new ScreenFoodInfo.GranaryInfo().new Granary();
                        granary.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        granary.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        granary.granary_name = cursor.getString(cursor.getColumnIndex("granary_name"));
                        granary.granary_address = cursor.getString(cursor.getColumnIndex("granary_address"));
                        granary.granary_environment = cursor.getString(cursor.getColumnIndex("granary_environment"));
                        granary.summary = cursor.getString(cursor.getColumnIndex("summary"));
                        granary.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        granary.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        granary.granary_type = cursor.getString(cursor.getColumnIndex("granary_type"));
                        granary.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        cursor.close();
                        return granary;
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every granary of the user id from OkUtils.getPreUserId(), in the order the provider
     * yields them. An empty list means no rows matched, while null comes back for a null cursor or
     * a caught exception, so callers must handle both.
     */
    public static List<Granary> getGranaryList(Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "user_id = " + OkUtils.getPreUserId();
            Cursor cursor = contentResolver.query(ScreenFoodInfo.GranaryInfo.CONTENT_URI, null, selection, null, null);
            if (cursor != null) {
                List<Granary> recordList = new ArrayList<>();
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        Granary granary = new ScreenFoodInfo.GranaryInfo().new Granary();
                        granary.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        granary.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        granary.granary_name = cursor.getString(cursor.getColumnIndex("granary_name"));
                        granary.granary_address = cursor.getString(cursor.getColumnIndex("granary_address"));
                        granary.granary_environment = cursor.getString(cursor.getColumnIndex("granary_environment"));
                        granary.summary = cursor.getString(cursor.getColumnIndex("summary"));
                        granary.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        granary.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        granary.granary_type = cursor.getString(cursor.getColumnIndex("granary_type"));
                        granary.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        recordList.add(granary);
                    }
                }
                cursor.close();
                return recordList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除当前用户下名称在列表中的粮仓数据
     */
    public static boolean removeGranaryDifferent(Context context, List<String> granarynames){
        // Issues one delete per name, each scoped to the current user, with the name escaped as in
        // getGranaryByName; an empty list deletes nothing. The result is always true: delete
        // counts are not checked and no exception is caught here, so a failing delete reaches the
        // caller.
        ContentResolver contentResolver = context.getContentResolver();
        for(int i=0;i<granarynames.size();i++){
            String sql = "granary_name = "+DatabaseUtils.sqlEscapeString(String.valueOf(granarynames.get(i)))+" and user_id = "+ OkUtils.getPreUserId();
            contentResolver.delete(ScreenFoodInfo.GranaryInfo.CONTENT_URI, sql, null);
        }
        return true;
    }

    /**
     * 插入或者更新粮仓数据
     */
    public static int insertOrUpdateGranaryInfo(Context context, Granary granary, boolean isInsert) {
        // All ten Granary fields, _id included, go into one ContentValues shared by both branches.
        // isInsert picks between adding a row and updating the row whose _id is granary.id.
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_id", granary.id);
        values.put("user_id", granary.user_id);
        values.put("granary_name", granary.granary_name);
        values.put("granary_address", granary.granary_address);
        values.put("granary_environment", granary.granary_environment);
        values.put("summary", granary.summary);
        values.put("latitude", granary.latitude);
        values.put("longitude", granary.longitude);
        values.put("granary_type", granary.granary_type);
        values.put("create_time", granary.create_time);
        if (isInsert) {
            // -1 stays the result if insert throws, returns a null Uri, or the follow-up query
            // gives no cursor or no row.
            int granaryId = -1;
            Uri uri;
            try {
                uri = cr.insert(ScreenFoodInfo.GranaryInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return granaryId;
            }
            if (uri != null) {
                // Reading back the Uri returned by insert yields the stored row's _id; only the
                // first row is read before the break. This query is outside the try, so an
                // exception here reaches the caller.
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        granaryId = cursor.getInt(cursor.getColumnIndex("_id"));
                        break;
                    }
                    cursor.close();
                }
            }
            return granaryId;
        } else {
            int count;
            try {
                // Targets _id = granary.id, e.g. "_id=12" for id 12. granary.id is returned for
                // any non-negative count, including zero when no row has that _id. -1 comes back
                // only for a negative count or a caught exception.
                count = cr.update(ScreenFoodInfo.GranaryInfo.CONTENT_URI, values, "_id=" + granary.id, null);
                if (count >= 0) {
                    return granary.id;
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
