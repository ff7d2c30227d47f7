package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * itemLocation and itemGroup are plain strings. NavigationActionData also carries an itemLocation.
 */
public class MoreActionData {
    private String itemLocation;
    private String itemGroup;

    public String getItemLocation() {
        return itemLocation;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
