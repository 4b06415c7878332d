/*
 * Callback for a chosen filter entry; popuIndex is the position given to
 * FilterTabView.addFilterItem.
 */
package com.yn.shianzhuli.widget.filter;

public interface OnSelectFilterNameListener {
    void onSelectFilterName(String name, int popuIndex);
}
