package com.yn.shianzhuli.data.remote;

import com.yn.shianzhuli.utils.OkUtils;

import f.b0;
import f.d0;
import f.i0.f.f_2;
import f.v;

import java.io.IOException;

public class CookieReadInterceptor implements v {

    public static final String TAG = "CookieReadInterceptor";

    @Override
    public d0 intercept(v.a_2 chain) throws IOException {
        b0.a_2 builder = ((f_2) chain).f.c();
        String token = OkUtils.getPrefKeyToken();
        //请求头携带token
        builder.c_4.a("token", token);
        b0 mRequest = builder.a();
        f_2 realChain = (f_2) chain;
        return realChain.a(mRequest, realChain.b, realChain.c_4, realChain.d);
    }
}
