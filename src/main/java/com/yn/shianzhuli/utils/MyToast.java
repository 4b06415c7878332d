/*
 * Wraps a Toast whose view is inflated from a custom layout, with the text placed in textView1;
 * callers build it with makeText or the constructor, may call setGravity, then call show.
 */
package com.yn.shianzhuli.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.yn.shianzhuli.R;

public class MyToast {

    /**
     * Both values go unchanged to Toast.setDuration in the constructor. This class does not
     * translate them.
     */
    public static final int LENGTH_SHORT = 1500;
    public static final int LENGTH_LONG = 300;
    public Toast mToast;

    /**
     * The constructor always sets mToast. The null checks in setGravity and show only matter if a
     * caller clears the public field.
     */
    public MyToast(Context context, CharSequence text, int duration) {
        //创建一个Toast
        View mView = LayoutInflater.from(context).inflate(R.layout.eplay_toast, null);
        TextView mTextView = mView.findViewById(R.id.textView1);
        mTextView.setText(text);

        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(mView);

    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        return new MyToast(context,text,duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (null != mToast)
            mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        if (null != mToast)
            mToast.show();
    }

}
