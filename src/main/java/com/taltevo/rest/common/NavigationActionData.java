package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * layoutName, itemLocation and entityTag are plain strings stored as given. itemLocation has the
 * same name as the field in MoreActionData.
 */
public class NavigationActionData {
    private String layoutName;
    private String itemLocation;
    private String entityTag;

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public String getEntityTag() {
        return entityTag;
    }

    public void setEntityTag(String entityTag) {
        this.entityTag = entityTag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
