package com.yn.shianzhuli.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import c.b.a.c_2;
import c.b.a.i_2;
import c.b.a.j;
import c.b.a.n.p.h_2;
import c.b.a.r.b_2;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;

import java.io.File;

/**
 * Static entry point: with() must be called before any load(), because every load reads the object
 * that with() stores.
 */
public class GlideUtils {


    public static GlideManager glideManager=null;
    public static Object object;
    public static GlideManager with(Context context) {
        // A null context falls back to the application instance, so the request is never bound to
        // a null context.
        if (context == null) {
            context = ScreenFoodApplication.getInstance();
        }
        // Created once on the first call; later calls return the same manager.
        if (glideManager == null) {
            glideManager = new GlideManager();
        }
        // Replaced on every call, so each load uses the context from the most recent with() call,
        // not necessarily the caller's.
        object = c_2.d(context);
        return glideManager;

    }
    public static class GlideManager{
        /**
         * Static and shared by every request; the constructor and each load rewrite it, so a
         * change made for one request affects all later ones.
         */
        public static b_2 options;

        private GlideManager() {
            options = new b_2();
            options.a(R.mipmap.default_img);
            options.b(R.mipmap.default_img);
            options.a(h_2.c_4);
        }

        public i_2 load(int id){
            options.a(R.mipmap.default_img);
            i_2<Drawable> request = ((j)object).a(id);
            request.a(options);
            return request;
        }

        public i_2 load(File file){
            options.a(R.mipmap.default_img);
            i_2<Drawable> request = ((j)object).a(file);
            request.a(options);
            return request;
        }

        public i_2 load(String url){
            options.a(R.mipmap.default_img);
            if(TextUtils.isEmpty(url)){

               i_2<Drawable> request = ((j)object).a(url);
               request.a(options);
               return request;
            }else{
                // Matches "http" anywhere in the string, so https URLs and any path containing
                // those letters return here.
                if(url.contains("http")){

                   i_2<Drawable> request = ((j)object).a(url);
                   request.a(options);
                   return request;
                }else{

                    ((j)object).a(new File(url))
                            .a(options);
                }

            }
            i_2<Drawable> request = ((j)object).a(url);
            request.a(options);
            return request;
        }


        public i_2 load(Uri uri){
            options.a(R.mipmap.default_img);
            i_2<Drawable> request = ((j)object).a(uri);
            request.a(options);
            return request;
        }


    }

}
