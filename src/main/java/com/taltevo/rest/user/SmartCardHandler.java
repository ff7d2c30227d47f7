package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A titled list of handler items.
 */
public class SmartCardHandler {
    private String title;
    @ItemType(SmartCardHandlerItem.class)
    private List<SmartCardHandlerItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmartCardHandlerItem> getItems() {
        return items;
    }

    public void setItems(List<SmartCardHandlerItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
