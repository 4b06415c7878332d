// Stand-in for SmartRefreshLayout 1.0.x (not served here), see README.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.0.x: told when the user pulls up past the end of the content. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
