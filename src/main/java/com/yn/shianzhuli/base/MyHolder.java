/*
 * Row holder that keeps the inflated view for MyBaseAdapter.
 */
package com.yn.shianzhuli.base;

import android.view.View;

public abstract class MyHolder {
    public View itemView;

    public MyHolder(View itemView) {
        this.itemView = itemView;
    }
}
