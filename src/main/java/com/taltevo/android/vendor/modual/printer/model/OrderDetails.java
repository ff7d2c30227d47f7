package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One group of goods of a printed order (for example one basket), with its name.
 */
public class OrderDetails {
    private String name;
    /**
     * ItemType gives the element class, which the erased generic type of the list no longer
     * carries at run time.
     */
    @ItemType(OrderItem.class)
    private List<OrderItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
