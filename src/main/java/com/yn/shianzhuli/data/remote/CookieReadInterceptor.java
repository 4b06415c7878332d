/*
 * OkHttp interceptor that copies the stored token into a header named token on every outgoing
 * request before passing it on down the chain.
 */
package com.yn.shianzhuli.data.remote;

import com.yn.shianzhuli.utils.OkUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CookieReadInterceptor implements Interceptor {

    public static final String TAG = "CookieReadInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader adds rather than replaces, so a request that already has a token header will
        // carry two of them.
        String token = OkUtils.getPrefKeyToken();
        //请求头携带token
        builder.addHeader("token", token);
        return chain.proceed(builder.build());
    }
}
