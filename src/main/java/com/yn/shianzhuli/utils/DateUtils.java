/*
 * Turns epoch milliseconds into display strings in the device's default time zone. Every method
 * goes through one private helper that builds a new SimpleDateFormat with Locale.CHINA on each
 * call.
 */
package com.yn.shianzhuli.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds for the screens.
 */
public class DateUtils {

    /**
     * A new formatter per call, so calls from different threads share no SimpleDateFormat
     * instance.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String getHeartAllDate(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * Gives the same result as getHeartAllDate.
     */
    public static String getYYMMDDHHMMSS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getHeatAllDate(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getDateYYMMdd(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String getDateYYMM(long time) {
        return format("yyyy-MM", time);
    }

    public static String getDateyyMM(long time) {
        // Two-digit year, so a time in March 2024 gives "24-03".
        return format("yy-MM", time);
    }

    public static String getDateDay(long time) {
        return format("dd", time);
    }

    public static String getDateMonth(long time) {
        // M has no leading zero, so March gives "3月" and December gives "12月".
        return format("M月", time);
    }
}
