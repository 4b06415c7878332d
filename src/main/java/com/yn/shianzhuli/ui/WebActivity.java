/*
 * Shows a web page on a titled screen. The title and address come from the launching intent, and
 * the page runs with JavaScript, file access and a bridge object.
 */
package com.yn.shianzhuli.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;
import com.yn.shianzhuli.utils.JSUtils;
import com.yn.shianzhuli.utils.MyWebChromeClient;
import com.yn.shianzhuli.utils.MyWebViewClient;

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
public class WebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView tvTitle = getView(R.id.tv_title);
        ProgressBar bar = getView(R.id.pb_web);
        WebView webView = getView(R.id.wv_web);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Settings and both clients are set before loadUrl, so the first load already runs with
        // them; the web client is also given the settings.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // 100 percent keeps page text at its default size whatever the system font scale.
        settings.setTextZoom(100);
        webView.setWebViewClient(new MyWebViewClient(settings, this));
        webView.setWebChromeClient(new MyWebChromeClient(tvTitle, bar, title));
        // Page scripts reach the JSUtils instance under the global name android.
        webView.addJavascriptInterface(new JSUtils(this), "android");
        webView.loadUrl(getIntent().getStringExtra("url"));
        getView(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
