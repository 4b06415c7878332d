/*
 * Reads and writes device-data records through the ContentResolver at
 * ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, turning each cursor row into a DeviceData object. The
 * lookups by serial return either a list ordered by newest update_time first or a single newest
 * matching row. insertOrUpdateDeviceDataInfo writes one record and reports its _id. The four
 * bucket methods run one range query per hour, day or month over update_time, scoped to a serial
 * and to the user id from OkUtils.getPreUserId(), and return one list per period. The class keeps
 * no state, and each query opens its own cursor.
 */
package com.yn.shianzhuli.data.local.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.utils.CalendarUtils;
import com.yn.shianzhuli.utils.OkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Has no fields. Every method is static and uses the Context only to reach its ContentResolver.
 */
public class DeviceDataDao {
    /**
     * Returns every row for deviceSn, newest update_time first. Returns an empty list when nothing
     * matches, and null when the query yields no cursor or anything throws, so callers must handle
     * both.
     */
    public static List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(Context ctx, String deviceSn) {
        try {
            ContentResolver cr = ctx.getContentResolver();
            // String.valueOf on a null deviceSn yields the text "null". The selection then matches
            // rows whose device_sn is literally that string instead of failing.
            Cursor cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "device_sn = ?", new String[]{String.valueOf(deviceSn)}, "update_time DESC");
            List<ScreenFoodInfo.DeviceDataInfo.DeviceData> rtn = new ArrayList<>();
            if (cursor != null) {
                if ((cursor.getCount() > 0 || cursor.getColumnCount() > 0)) {
                    while (cursor.moveToNext()) {
                        // DeviceData is an inner class, so a throwaway DeviceDataInfo is built per
                        // row to own it. The same eight columns are mapped the same way in every
                        // reader in this class, so a schema change has to be made in all of them.
                        ScreenFoodInfo.DeviceDataInfo.DeviceData d =
                                new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                        d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                        d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                        d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                        d.data = cursor.getString(cursor.getColumnIndex("data"));
                        rtn.add(d);
                    }
                }
                cursor.close();
                return rtn;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the same query as the overload above but stops once num rows are collected. The size
     * check runs after each add, so a num of 0 or less still yields one row when any exist. With
     * num = 0, the first row makes the size 1, and 1 >= 0 breaks.
     */
    public static List<ScreenFoodInfo.DeviceDataInfo.DeviceData> getDeviceDataList(Context ctx, String deviceSn, int num) {
        try {
            ContentResolver cr = ctx.getContentResolver();
            Cursor cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "device_sn = ?", new String[]{String.valueOf(deviceSn)}, "update_time DESC");
            List<ScreenFoodInfo.DeviceDataInfo.DeviceData> rtn = new ArrayList<>();
            if (cursor != null) {
                if ((cursor.getCount() > 0 || cursor.getColumnCount() > 0)) {
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceDataInfo.DeviceData d =
                                new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                        d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                        d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                        d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                        d.data = cursor.getString(cursor.getColumnIndex("data"));
                        rtn.add(d);
                        if (rtn.size() >= num)
                            break;
                    }
                }
                cursor.close();
                return rtn;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the newest row for deviceSn carrying the given flag. Returns null when none matches,
     * when no cursor comes back, or when the query throws.
     */
    public static ScreenFoodInfo.DeviceDataInfo.DeviceData getLastDeviceDataByFlag(Context ctx, String deviceSn, int flag) {
        try {
            ContentResolver cr = ctx.getContentResolver();
            // The int flag is concatenated into the selection, while the serial goes through the ?
            // argument. LIMIT 1 is appended to the sort order, and only the first row is read
            // anyway, so the result is the match with the greatest update_time.
            Cursor cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "flag = " + flag
                    + " and device_sn = ?", new String[]{String.valueOf(deviceSn)}, "update_time DESC LIMIT 1");
            if (cursor != null) {
                // moveToNext steps from before-first onto the first row. It returns false on an
                // empty cursor, which falls through to the close-and-return-null path.
                if ((cursor.getCount() > 0 || cursor.getColumnCount() > 0) && cursor.moveToNext()) {
                    ScreenFoodInfo.DeviceDataInfo.DeviceData d = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                    d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                    d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                    d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                    d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                    d.data = cursor.getString(cursor.getColumnIndex("data"));
                    cursor.close();
                    return d;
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
     * Matches update_time by exact equality. The range methods below compare update_time with
     * CalendarUtils values divided by 1000, so time must be given in that same divided unit to
     * match anything.
     */
    public static ScreenFoodInfo.DeviceDataInfo.DeviceData getDeviceDataByTime(Context ctx, int time, String deviceSn) {
        try {
            ContentResolver cr = ctx.getContentResolver();
            Cursor cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "update_time = "
                    + time + " and device_sn = ?", new String[]{String.valueOf(deviceSn)}, "update_time DESC LIMIT 1");
            if (cursor != null) {
                if ((cursor.getCount() > 0 || cursor.getColumnCount() > 0) && cursor.moveToNext()) {
                    ScreenFoodInfo.DeviceDataInfo.DeviceData d = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                    d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                    d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                    d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                    d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                    d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                    d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                    d.data = cursor.getString(cursor.getColumnIndex("data"));
                    cursor.close();
                    return d;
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
     * Writes one record and returns its _id, or -1 when the insert throws, when the update throws,
     * or when the new row can't be read back. The object's id is never put into the values. An
     * insert lets the provider assign _id, and an update targets the row only through its where
     * clause.
     */
    public static int insertOrUpdateDeviceDataInfo(Context ctx, ScreenFoodInfo.DeviceDataInfo.DeviceData deviceDataInfo, boolean isInsert) {
        int rowId = -1;
        ContentResolver cr = ctx.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("user_id", deviceDataInfo.user_id);
        cv.put("device_sn", deviceDataInfo.device_sn);
        cv.put("create_time", deviceDataInfo.create_time);
        cv.put("update_time", deviceDataInfo.update_time);
        cv.put("delete_time", deviceDataInfo.delete_time);
        cv.put("flag", deviceDataInfo.flag);
        cv.put("data", deviceDataInfo.data);

        // Insert path: the provider returns the new row's URI, which is queried again to read the
        // assigned _id. If that URI is null or the cursor has no row, rowId stays -1.
        if (isInsert) {
            Uri uri = null;
            try {
                uri = cr.insert(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, cv);
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
            if (uri != null) {
                Cursor cursor = cr.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        } else {
            try {
                // update returns the count of changed rows, which is never negative. The given id
                // is therefore returned even when zero rows matched, so the result does not tell a
                // caller whether that record existed.
                int updateNumber = cr.update(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, cv, "_id=" + deviceDataInfo.id, null);
                if (updateNumber >= 0)
                    rowId = deviceDataInfo.id;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
        return rowId;
    }


    /**
     * Splits today's rows for deviceSn and the current user into 24 hourly lists, running one
     * query for each i from 0 to 23. An hour whose query returns a null cursor is skipped, so the
     * result can hold fewer than 24 lists, and positions then no longer line up with hours. If a
     * query throws, the lists gathered so far are returned.
     */
    public static List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getHourOfTodayDeviceData(Context ctx,
                                                                                                String deviceSn) {
        List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> buckets = new ArrayList<>();
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = null;
        try {
            for (int i = 0; i < 24; i++) {
                // Both CalendarUtils values are divided by 1000 before being compared with
                // update_time, and between includes both ends. The upper bound subtracts one
                // before dividing so that neighbouring hours don't share a value. If
                // getHourToday(i + 1) is 5000, this hour ends at 4999 / 1000 = 4 and the next hour
                // starts at 5.
                cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "update_time between " +
                        CalendarUtils.getHourToday(i) / 1000
                        + " and " + (CalendarUtils.getHourToday(i + 1) - 1) / 1000 + " and user_id = "
                        + OkUtils.getPreUserId() + " and device_sn = ?", new String[]{String.valueOf(deviceSn)}, null);
                // Runs on every pass, so each call writes 24 error-level log lines.
                Log.e("Calen", "CalendarUtils.getHourToday(i)=" + CalendarUtils.getHourToday(i) / 1000 +
                        "CalendarUtils.getHourToday(i + 1)=" + CalendarUtils.getHourToday(i + 1) / 1000);
                if (cursor != null) {
                    // One list per hour, possibly empty, so an hour with no data still holds its
                    // position unless its cursor was null.
                    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> dayList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceDataInfo.DeviceData d =
                                new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                        d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                        d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                        d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                        d.data = cursor.getString(cursor.getColumnIndex("data"));
                        dayList.add(d);
                    }
                    buckets.add(dayList);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each bucket's cursor is closed once read. Closing here again covers a query that
            // throws while its cursor is being read.
            if (cursor != null) {
                cursor.close();
            }
        }

        return buckets;
    }

    /**
     * Buckets rows by day over the week before now. It runs seven queries, passing the base date
     * and each offset i from 1 to 7 to CalendarUtils.getDayStart and getDayEnd. The user, serial,
     * null-cursor and exception rules are the same as in the hourly method.
     */
    public static List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayOfWeekDeviceData(Context ctx, String deviceSn) {
        List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> buckets = new ArrayList<>();
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = null;
        try {
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 is computed in int arithmetic and fits below
            // Integer.MAX_VALUE (2,147,483,647). The base Date is therefore exactly seven days of
            // milliseconds before now.
            Date today = new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000);
            for (int i = 1; i < 8; i++) {
                cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "update_time between " +
                        CalendarUtils.getDayStart(today, i) / 1000
                        + " and " + CalendarUtils.getDayEnd(today, i) / 1000
                        + " and user_id = " + OkUtils.getPreUserId() + " and device_sn = ?", new String[]{String.valueOf(deviceSn)}, null);
                if (cursor != null) {
                    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> dayList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceDataInfo.DeviceData d =
                                new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                        d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                        d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                        d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                        d.data = cursor.getString(cursor.getColumnIndex("data"));
                        dayList.add(d);
                    }
                    buckets.add(dayList);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return buckets;
    }

    /**
     * Builds thirty daily lists, one for each offset 1 through 30 from a base thirty days before
     * now. The bounds, filters and skip rules are the same as in the weekly method.
     */
    public static List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getDayOfMonthDeviceData(Context ctx, String deviceSn) {
        List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> buckets = new ArrayList<>();
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = null;

        try {
            // The L suffixes force long arithmetic. Thirty days is 2,592,000,000 ms, which exceeds
            // Integer.MAX_VALUE and would wrap to a negative number in int, putting the base date
            // in the future.
            Date today = new Date(System.currentTimeMillis() - 30 * 24L * 60L * 60L * 1000);
            for (int i = 1; i < 31; i++) {
                cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "update_time between " +
                        CalendarUtils.getDayStart(today, i) / 1000
                        + " and " + CalendarUtils.getDayEnd(today, i) / 1000
                        + " and user_id = " + OkUtils.getPreUserId() + " and device_sn = ?", new String[]{String.valueOf(deviceSn)}, null);
                if (cursor != null) {
                    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> dayList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceDataInfo.DeviceData d =
                                new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                        d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                        d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                        d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                        d.data = cursor.getString(cursor.getColumnIndex("data"));
                        dayList.add(d);
                    }
                    buckets.add(dayList);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return buckets;
    }

    /**
     * Builds twelve monthly lists for the current user and deviceSn, one query per month, ending
     * with the current month. Each month's bounds come from CalendarUtils.getMonthOfYearStart and
     * getMonthOfYearEnd, applied to a calendar set to the first day of that month.
     */
    public static List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> getMonthOfYearDeviceData(Context ctx, String deviceSn) {
        List<List<ScreenFoodInfo.DeviceDataInfo.DeviceData>> buckets = new ArrayList<>();
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = null;
        long startTime;
        long endTime;
        try {
            //当月第一天的0时0分0秒
            for (int i = 1; i < 13; i++) {
                // A fresh Calendar is created on each pass and starts from now. The month
                // arithmetic below is therefore always relative to the current month, and earlier
                // passes don't accumulate.
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.HOUR_OF_DAY, 0);
                mCal.set(Calendar.SECOND, 0);
                mCal.set(Calendar.MINUTE, 0);
                mCal.set(Calendar.MILLISECOND, 0);
                // Calendar.MONTH is 0-based. Trace with a current MONTH of 5: i = 1 gives index 6
                // of last year. i = 7 gives index 12 of last year, which the default lenient
                // calendar rolls to index 0 of this year. i = 8 takes the else branch, giving
                // index 13 - 12 = 1 of this year. i = 12 gives index 5, the current month. Setting
                // the day to 1 in the same call stops a day such as 31 from spilling into the next
                // month when the target month is shorter.
                if ((mCal.get(Calendar.MONTH) + i) <= 12)
                    mCal.set(mCal.get(Calendar.YEAR) - 1, mCal.get(Calendar.MONTH) + i, 1);
                else
                    mCal.set(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH) + i - 12, 1);
                startTime = CalendarUtils.getMonthOfYearStart(mCal);
                endTime = CalendarUtils.getMonthOfYearEnd(mCal);
                Log.e("DeviceDataDao", "start:" + startTime + ",end:" + endTime);
                // Uses the same division by 1000 as the other range queries, and between includes
                // both bounds.
                cursor = cr.query(ScreenFoodInfo.DeviceDataInfo.CONTENT_URI, null, "update_time between "
                        + startTime / 1000 + " and " + endTime / 1000
                        + " and user_id = " + OkUtils.getPreUserId() + " and device_sn = ?", new String[]{String.valueOf(deviceSn)}, null);
                if (cursor != null) {
                    List<ScreenFoodInfo.DeviceDataInfo.DeviceData> dayList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        ScreenFoodInfo.DeviceDataInfo.DeviceData d =
                                new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
                        d.id = cursor.getInt(cursor.getColumnIndex("_id"));
                        d.user_id = cursor.getInt(cursor.getColumnIndex("user_id"));
                        d.device_sn = cursor.getString(cursor.getColumnIndex("device_sn"));
                        d.create_time = cursor.getLong(cursor.getColumnIndex("create_time"));
                        d.update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                        d.delete_time = cursor.getLong(cursor.getColumnIndex("delete_time"));
                        d.flag = cursor.getInt(cursor.getColumnIndex("flag"));
                        d.data = cursor.getString(cursor.getColumnIndex("data"));
                        dayList.add(d);
                    }
                    // Added even when empty, so a month without data keeps its place in the
                    // twelve.
                    buckets.add(dayList);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // After an exception, the months collected before it are returned with nothing to show
        // that the list is short.
        return buckets;
    }
}
