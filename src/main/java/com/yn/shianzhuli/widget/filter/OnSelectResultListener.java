/*
 * Callback receiving a filter result, either a single FilterResultBean or a list of them.
 */
package com.yn.shianzhuli.widget.filter;

import java.util.List;

public interface OnSelectResultListener {
    void onSelectResult(FilterResultBean result);

    void onSelectResultList(List<FilterResultBean> result);
}
