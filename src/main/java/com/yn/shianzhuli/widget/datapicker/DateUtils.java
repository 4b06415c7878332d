/*
 * Formats a Date with a given pattern for the date picker.
 */
package com.yn.shianzhuli.widget.datapicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatData(Date date, String pattern) {
        // A new SimpleDateFormat with Locale.CHINA per call, in the default time zone; an invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
