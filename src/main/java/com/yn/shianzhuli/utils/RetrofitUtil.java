/*
 * Lazily creates a single shared instance that builds Retrofit Api clients for two base addresses.
 * Each build uses the application's OkHttp client, Gson conversion and RxJava2 call adapters.
 */
package com.yn.shianzhuli.utils;

import com.yn.shianzhuli.ScreenFoodApplication;
import com.yn.shianzhuli.data.remote.Api;
import com.yn.shianzhuli.data.remote.ApiAddress;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    private static RetrofitUtil mInstance;

    /**
     * Synchronized so that two threads calling first at the same time still create one instance.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitUtil();
        }
        return mInstance;
    }

    /**
     * Builds a new Retrofit and Api on every call, so callers that reuse a client must keep the
     * result.
     */
    public Api initRetrofit() {
        return create(ApiAddress.URL);
    }

    public Api initRetrofit2() {
        return create(ApiAddress.URL2);
    }

    /**
     * Retrofit throws if a base URL with a path does not end in '/'.
     */
    private Api create(String url) {
        return new Retrofit.Builder().baseUrl(url)
                .client(ScreenFoodApplication.initOKHttp())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }
}
