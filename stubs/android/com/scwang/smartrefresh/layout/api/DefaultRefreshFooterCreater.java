// Stand-in for SmartRefreshLayout 1.0.x (not served here), see README.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Stand-in for SmartRefreshLayout 1.0.x: makes the footer of every new refresh layout. */
public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
