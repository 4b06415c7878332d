// Stand-in for SmartRefreshLayout 1.0.x (not served here), see README.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the refresh layout as the
 * default header and footer creators see it.
 */
public interface RefreshLayout {
    RefreshLayout setDragRate(float rate);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enable);
}
