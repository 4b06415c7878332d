package com.yn.shianzhuli.utils;

/**
 * One node of the category tree: top rows have parentId 100, foods have their row's resourceId.
 */
public class ServiceResources {
    private int parentId;
    private int resourceId;
    private String name;

    public int getParentId() { return parentId; }

    public int getResourceId() { return resourceId; }

    public String getName() { return name; }
}
