package com.yn.shianzhuli.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Load-more footer of every refresh layout: one line of text shown while more rows load.
 */
public class AutoFooter extends TextView implements RefreshFooter {

    public AutoFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 20, 0, 20);
        setText("正在加载...");
    }

    /**
     * The first colour is the background, the second the text.
     */
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }
}
