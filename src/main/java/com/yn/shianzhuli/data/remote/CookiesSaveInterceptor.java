/*
 * Interceptor that forwards each request unchanged and returns the response as received, saving
 * nothing.
 */
package com.yn.shianzhuli.data.remote;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class CookiesSaveInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
