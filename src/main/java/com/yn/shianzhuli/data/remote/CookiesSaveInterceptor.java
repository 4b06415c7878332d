package com.yn.shianzhuli.data.remote;

import f.b0;
import f.d0;
import f.i0.f.f_2;
import f.v;

import java.io.IOException;

public class CookiesSaveInterceptor implements v {
    @Override
    public d0 intercept(v.a_2 chain) throws IOException {
        b0 request = ((f_2) chain).f;
        d0 response = ((f_2) chain).a(request);
        return response;
    }
}
