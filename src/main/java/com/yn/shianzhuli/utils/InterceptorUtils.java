/*
 * Builds a new OkHttp logging interceptor on each call, which sends every log line to the Android
 * warning log under the InterceptorUtils tag.
 */
package com.yn.shianzhuli.utils;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtils {

    public static HttpLoggingInterceptor logInterceptor() {
       HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.w("InterceptorUtils", "log: " + message);
            }
        });
       // log full request and response bodies
       interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
       return interceptor;
    }

}
