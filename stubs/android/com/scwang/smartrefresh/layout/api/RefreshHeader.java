// Stand-in for SmartRefreshLayout 1.0.x (not served here), see README.
package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.0.x: a view shown above the content while refreshing. */
public interface RefreshHeader {
}
