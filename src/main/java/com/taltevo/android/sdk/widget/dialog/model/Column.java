package com.taltevo.android.sdk.widget.dialog.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One horizontally scrolling row of a BottomGridDialog.
 */
public class Column {

    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
