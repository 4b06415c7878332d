package com.yn.shianzhuli.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Period bounds in epoch milliseconds; an end is the last millisecond of its period.
 */
public class CalendarUtils {

    private static Calendar dayStart(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return startOfDay(cal);
    }

    private static Calendar startOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /** Today 00:00 plus hour hours. */
    public static long getHourToday(int hour) {
        return dayStart(new Date(), 0).getTimeInMillis() + hour * 3600000L;
    }

    /** Start of the day days after date. */
    public static long getDayStart(Date date, int days) {
        return dayStart(date, days).getTimeInMillis();
    }

    public static long getDayEnd(Date date, int days) {
        return getDayStart(date, days + 1) - 1;
    }

    /** First day of the calendar's month at 00:00. */
    public static long getMonthOfYearStart(Calendar calendar) {
        Calendar cal = (Calendar) calendar.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return startOfDay(cal).getTimeInMillis();
    }

    public static long getMonthOfYearEnd(Calendar calendar) {
        Calendar cal = (Calendar) calendar.clone();
        cal.add(Calendar.MONTH, 1);
        return getMonthOfYearStart(cal) - 1;
    }
}
