/*
 * Small helpers for the length of an edit field's text and for logging a number.
 */
package com.yn.shianzhuli.utils;

import android.util.Log;
import android.widget.EditText;

public class StringUtil {

    public static int textLength(EditText editText) {
        // Counts UTF-16 characters of the current text, spaces included.
        return editText.getText().toString().length();
    }

    public static void logResult(String msg, int result, String tag) {
        // Logs at error level, with the number appended straight after msg, so logResult("count=",
        // 3, tag) writes "count=3".
        Log.e(tag, msg + result);
    }
}
