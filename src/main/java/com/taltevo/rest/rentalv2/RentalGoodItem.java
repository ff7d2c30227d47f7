package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Holds only a name. Price, count and image live on SiteItemDTO instead.
 */
public class RentalGoodItem {
    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
