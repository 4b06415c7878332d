/*
 * Describes one filter tab by its name, its popup type, and the list of choices it offers.
 */
package com.yn.shianzhuli.widget.filter;

import java.util.List;

public class FilterInfoBean {
    private String tabName;
    /**
     * Held as given and returned by getPopupType; nothing here checks its value.
     */
    private int popupType;
    /**
     * Held by reference, so changes the caller makes to this list show through getFilterData.
     */
    private List<FilterSelectedEntity> filterData;

    public FilterInfoBean(String tabName, int popupType, List<FilterSelectedEntity> filterData) {
        this.tabName = tabName;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getPopupType() {
        return popupType;
    }

    public List<FilterSelectedEntity> getFilterData() {
        return filterData;
    }
}
