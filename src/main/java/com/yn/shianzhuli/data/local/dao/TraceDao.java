/*
 * Reads and writes trace rows, each holding an id, a trace text and a user id, through the
 * ContentResolver at ScreenFoodInfo.TraceInfo.CONTENT_URI. Both reads fetch all rows for the user
 * id from OkUtils.getPreUserId() and then filter in Java, one by substring match on the text and
 * the other by text length. The write method inserts and reads back the new _id, or updates by id,
 * writing only the trace and user_id columns.
 */
package com.yn.shianzhuli.data.local.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.TraceInfo.Trace;
import com.yn.shianzhuli.utils.OkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 溯源数据操作类
 */

public class TraceDao {

    /**
     * 返回当前用户下第一条包含该编码的溯源记录
     */
    public static Trace getTraceByCode(Context context, String code) {
        // All of the user's rows are scanned in order because the match uses String.contains
        // rather than SQL; for code "AB12", a text "X-AB12-Y" matches. One Trace object is
        // overwritten for each row and returned, after closing the cursor, as soon as its text
        // contains code. null means no match, a null cursor, or a caught exception; a null code or
        // null trace text ends in a caught exception.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "user_id = " + OkUtils.getPreUserId();
            Cursor cursor = contentResolver.query(ScreenFoodInfo.TraceInfo.CONTENT_URI, null, selection, null, null);
            if (cursor != null) {
                Trace traceInfo = new ScreenFoodInfo.TraceInfo().new Trace();
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        traceInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        traceInfo.trace = cursor.getString(cursor.getColumnIndex("trace"));
                        traceInfo.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        Log.e("traceDao",traceInfo.trace);
                        if (traceInfo.trace.contains(code)) {
                            cursor.close();
                            return traceInfo;
                        }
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
     * Returns the user's traces whose text is longer than 10 characters, so a 10-character text is
     * skipped and an 11-character one kept. An empty list means no row passed. null means a null
     * cursor or a caught exception, which includes a row with null trace text because length() is
     * called on it.
     */
    public static List<Trace> getTraceList(Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = "user_id = " + OkUtils.getPreUserId();
            Cursor cursor = contentResolver.query(ScreenFoodInfo.TraceInfo.CONTENT_URI, null, selection, null, null);
            if (cursor != null) {
                List<Trace> recordList = new ArrayList<>();
                if (cursor.getCount() > 0 || cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        Trace trace = new ScreenFoodInfo.TraceInfo().new Trace();
                        trace.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        Log.e("TraceDao","trace.id="+trace.id);
                        trace.trace = cursor.getString(cursor.getColumnIndex("trace"));
                        trace.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                            // 只保留长度大于10的溯源记录
                            if(trace.trace.length()>10){
                                recordList.add(trace);
                            }
                        Log.e("TraceDao","list="+recordList);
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
     * 插入或者更新溯源数据
     */
    public static int insertOrUpdateTraceInfo(Context context, Trace trace, boolean isInsert) {
        // Only trace and user_id are written. An insert therefore takes whatever _id the provider
        // stores, and an update leaves _id unchanged while matching on trace.id.
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("trace", trace.trace);
        values.put("user_id", trace.user_id);
        if (isInsert) {
            // -1 remains the result if insert throws, returns a null Uri, or the re-query of that
            // Uri yields no cursor or no row; otherwise the first row's _id is returned.
            int traceId = -1;
            Uri uri;
            try {
                uri = cr.insert(ScreenFoodInfo.TraceInfo.CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
                return traceId;
            }
            if (uri != null) {
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        traceId = cursor.getInt(cursor.getColumnIndex("_id"));
                        break;
                    }
                    cursor.close();
                }
            }
            return traceId;
        } else {
            int count;
            try {
                // trace.id is returned for any non-negative count, so zero updated rows still
                // return trace.id. -1 follows only a negative count or a caught exception.
                count = cr.update(ScreenFoodInfo.TraceInfo.CONTENT_URI, values, "_id=" + trace.id, null);
                if (count >= 0) {
                    return trace.id;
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
