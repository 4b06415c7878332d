/*
 * Base row holder that keeps the inflated view for BaseAdapter.
 */
package com.yn.shianzhuli.base;

import android.view.View;

public abstract class BaseHolder {
    public View itemView;

    public BaseHolder(View itemView) {
        this.itemView = itemView;
    }
}
