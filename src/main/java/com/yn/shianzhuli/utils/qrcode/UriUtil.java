package com.yn.shianzhuli.utils.qrcode;

import android.webkit.URLUtil;

public class UriUtil {

    /**
     * True for an http or https address.
     */
    public static boolean isUrl(String text) {
        return URLUtil.isNetworkUrl(text);
    }
}
