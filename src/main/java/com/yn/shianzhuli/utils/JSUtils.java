package com.yn.shianzhuli.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.JavascriptInterface;

/**
 * Object for WebView JavaScript to call, holding the Activity whose closeActivity() the page can
 * invoke, plus a static network check.
 */
public class  JSUtils {


    public Activity context;


    public JSUtils(Activity context) {
        this.context = context;
    }


    /**
     * 判断是否有可用网络
     *
     * @param context
     * @return boolean
     */
    public static boolean isNetWorkConnected(Context context) {
        // Returns true only when the connectivity service exists and its active network reports
        // connected, with state CONNECTED; no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null
                    && networkInfo.isConnected()
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public void closeActivity() {
        try {
            if (null != context) {
                // WebView calls JavascriptInterface methods off the UI thread, so the back press
                // is posted to the UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.onBackPressed();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Only failures while posting reach this catch, and the activity is then finished
            // unless it is already finishing; exceptions inside run() occur later on the UI
            // thread.
            if(null != context && !context.isFinishing()){
                context.finish();
            }
        }
    }
}
