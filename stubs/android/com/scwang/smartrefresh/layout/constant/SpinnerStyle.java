// Stand-in for SmartRefreshLayout 1.0.x (not served here), see README.
package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.0.x: how a header moves while pulled. */
public enum SpinnerStyle {
    Translate
}
