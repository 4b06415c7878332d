package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's classic header: one line of text, with the last refresh
 * time unless that is turned off.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    private boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    /** The header here never moves with the content, whatever the style. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        return this;
    }

    /** The first colour is the background, the second the text. */
    public ClassicsHeader setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
        return this;
    }

    /** Called by the layout when a refresh ends. */
    public void onFinish() {
        setText(mEnableLastTime ? "上次更新 " + android.text.format.DateFormat.format("HH:mm", System.currentTimeMillis()) : "下拉刷新");
    }
}
