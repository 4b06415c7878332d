/*
 * Wraps Glide so that loads from resource ids, files, strings and URIs all get one shared set of
 * options: the default image as placeholder and error image, and disk caching of the source data.
 * with() picks the RequestManager for a context and returns a single GlideManager, created the
 * first time it is needed. Each load() then asks that stored manager for a request, applies the
 * shared static options and returns the builder for the caller to finish.
 */
package com.yn.shianzhuli.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.ScreenFoodApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Static entry point: with() must be called before any load(), because every load reads the
 * requestManager that with() stores.
 */
public class GlideUtils {


    public static GlideManager glideManager=null;
    public static RequestManager requestManager;
    public static GlideManager with(Context context) {
        // A null context falls back to the application instance, so a load can still be started
        // without a screen context.
        if (context == null) {
            context = ScreenFoodApplication.getInstance();
        }
        if (glideManager == null) {
            glideManager = new GlideManager();
        }
        // Replaced on every call, so a load() uses the manager from the most recent with(), not
        // the one in place when glideManager was first created.
        requestManager = Glide.with(context);
        return glideManager;

    }
    public static class GlideManager{
        public static RequestOptions options;

        /**
         * Only with() calls this, and only while glideManager is null, so the static options are
         * built once and every load shares them.
         */
        private GlideManager() {
            options = new RequestOptions();
            options.placeholder(R.mipmap.default_img);
            options.error(R.mipmap.default_img);
            // DATA writes the retrieved source data to the disk cache before it is decoded.
            options.diskCacheStrategy(DiskCacheStrategy.DATA);
        }

        public RequestBuilder<Drawable> load(int id){
            // Sets the same placeholder the constructor already set, so the shared options keep
            // the default image on every load.
            options.placeholder(R.mipmap.default_img);
            RequestBuilder<Drawable> request = requestManager.load(id);
            request.apply(options);
            return request;
        }

        public RequestBuilder<Drawable> load(File file){
            options.placeholder(R.mipmap.default_img);
            RequestBuilder<Drawable> request = requestManager.load(file);
            request.apply(options);
            return request;
        }

        /**
         * Every path returns a request whose model is the string itself, so null, empty, http and
         * local-path strings are all handed to Glide as strings.
         */
        public RequestBuilder<Drawable> load(String url){
            options.placeholder(R.mipmap.default_img);
            if(TextUtils.isEmpty(url)){

               RequestBuilder<Drawable> request = requestManager.load(url);
               request.apply(options);
               return request;
            }else{
                if(url.contains("http")){

                   RequestBuilder<Drawable> request = requestManager.load(url);
                   request.apply(options);
                   return request;
                }else{

                    requestManager.load(new File(url))
                            .apply(options);
                }

            }
            RequestBuilder<Drawable> request = requestManager.load(url);
            request.apply(options);
            return request;
        }


        public RequestBuilder<Drawable> load(Uri uri){
            options.placeholder(R.mipmap.default_img);
            RequestBuilder<Drawable> request = requestManager.load(uri);
            request.apply(options);
            return request;
        }


    }

}
