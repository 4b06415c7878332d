/*
 * Passes a WebView's loading progress to an optional ProgressBar and an optional listener, and
 * shows either a fixed title or the page's own title in an optional TextView. The constructor used
 * decides which of these parts exist. The progress callback skips a null listener or a null bar.
 */
package com.yn.shianzhuli.utils;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyWebChromeClient extends WebChromeClient {
    public TextView tvTitle;
    public ProgressBar bar;
    public WebLoadingProgressListener webLoadingProgressListener;
    public String mTitleStr;// 设置的固定标题

    public MyWebChromeClient(ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The listener gets every value, including those of 99 and above that hide the bar.
        if (webLoadingProgressListener != null) webLoadingProgressListener.onProgress(newProgress);
        if (bar == null) {
            return;
        }
        // A value of 99 or more hides the bar instead of filling it. A later lower value, as when
        // a new page starts, makes it visible again. For example, 40 shows the bar at 40, and 100
        // hides it.
        if (newProgress >= 99) {
            bar.setVisibility(View.GONE);
        } else {
            if (bar.getVisibility() == View.GONE) {
                bar.setVisibility(View.VISIBLE);
            }
            bar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A non-empty mTitleStr always wins over page titles and is written only when the view's
        // text differs. tvTitle must be set whenever mTitleStr is set, because this branch does
        // not check it for null.
        if (!TextUtils.isEmpty(mTitleStr)) {// 显示自己的标题
            if (!TextUtils.equals(mTitleStr, tvTitle.getText())) {
                tvTitle.setText(mTitleStr);
            }
        } else if (tvTitle != null && !TextUtils.isEmpty(title)) {
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }

    }

    /**
     * The listener can be set or replaced at any time. Later progress callbacks use the current
     * value.
     */
    public void setWebLoadingProgressListener(WebLoadingProgressListener webLoadingProgressListener) {
        this.webLoadingProgressListener = webLoadingProgressListener;
    }

    public MyWebChromeClient(TextView tvTitle, ProgressBar bar) {
        this.tvTitle = tvTitle;
        this.bar = bar;
    }

    public MyWebChromeClient(TextView tvTitle, ProgressBar bar, String mTitleStr) {
        this.tvTitle = tvTitle;
        this.bar = bar;
        this.mTitleStr = mTitleStr;
    }

    public MyWebChromeClient() {
    }

    public MyWebChromeClient(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public interface WebLoadingProgressListener {
        void onProgress(int newProgress);
    }
}
