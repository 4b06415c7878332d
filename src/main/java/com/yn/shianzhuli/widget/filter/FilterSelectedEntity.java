package com.yn.shianzhuli.widget.filter;

/**
 * One choice of a filter tab; selected is 1 for the chosen one.
 */
public class FilterSelectedEntity {
    public int id;
    public String itemName;
    public int selected;

    public FilterSelectedEntity(int id, String itemName, int selected) {
        this.id = id;
        this.itemName = itemName;
        this.selected = selected;
    }

    public String getItemName() {
        return itemName;
    }
}
