/*
 * Displays a bundled terms-of-service page in a WebView. show starts the screen from a given
 * context, and onCreate binds the views and then calls initView. initView sets up the WebView,
 * loads the asset page and picks a default zoom from the screen density, and the back icon
 * finishes the screen.
 */
package com.yn.shianzhuli.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;

public class ServiceActivity extends BaseActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_common_back)
    public ImageView ivBack;
    @BindView(R.id.wv_service)
    public WebView wvService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        WebSettings webSettings = wvService.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setJavaScriptEnabled(true);//支持js
        wvService.loadUrl("file:///android_asset/service_zh.htm");

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        WebSettings.ZoomDensity zoomDensity;
        //根据屏幕密度来指定默认的缩放比例
        switch (mDensity) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            default:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
        //固定字体缩放比例，不跟随系统字体大小
        webSettings.setTextZoom(100);
    }

    @OnClick(R.id.iv_common_back)
    public void onViewClicked() {
        finish();
    }
}
