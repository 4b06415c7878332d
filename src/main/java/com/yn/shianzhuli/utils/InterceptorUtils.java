package com.yn.shianzhuli.utils;

import android.util.Log;

import f.j0.a_2;

public class InterceptorUtils {

    public static a_2 LogInterceptor() {
       a_2 interceptor = new a_2(new a_2.b_2() {
            @Override
            public void log(String message) {
                // Each message goes to the warning log under tag InterceptorUtils.
                Log.w("InterceptorUtils", "log: " + message);
            }
        });
       // log full request and response bodies
       interceptor.b = a_2.a_3.BODY;
       return interceptor;
    }

}
