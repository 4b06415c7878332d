/*
 * Static shortcuts to the "share_data" preferences file. Each call builds a new PrefHelper and
 * makes one read or write through it.
 */
package com.yn.shianzhuli.utils;

import android.content.Context;

/**
 * The app's own settings file, for values kept outside the user's login (search history, the SMS
 * countdown).
 */
public class SPUtils {
    /**
     * Stored values live in a file of this name, so renaming it leaves earlier values unreadable.
     */
    public static final String FILE_NAME = "share_data";

    public static String getString(Context context, String key, String defValue) {
        return new PrefHelper(context, FILE_NAME).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        new PrefHelper(context, FILE_NAME).putString(key, value);
    }

    public static long getLong(Context context, String key, long defValue) {
        return new PrefHelper(context, FILE_NAME).getLong(key, defValue);
    }

    /**
     * Written through apply in PrefHelper, so the value is readable at once but saved to disk
     * later.
     */
    public static void putLong(Context context, String key, long value) {
        new PrefHelper(context, FILE_NAME).putLong(key, value);
    }

    public static void remove(Context context, String key) {
        new PrefHelper(context, FILE_NAME).remove(key);
    }
}
