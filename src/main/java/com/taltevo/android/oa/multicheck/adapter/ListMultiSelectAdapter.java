package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import com.taltevo.android.oa.multicheck.activity.FormMultiSelectListActivity;

import java.util.List;

/**
 * Plain text options; an option is selected when its value is in the selection.
 */
public class ListMultiSelectAdapter extends BaseListMultiSelectAdapter<FormMultiSelectListActivity.Item, String> {

    public ListMultiSelectAdapter(Context context, List<FormMultiSelectListActivity.Item> list, List<String> selectedList) {
        super(context, list, selectedList);
    }

    @Override
    protected String getName(FormMultiSelectListActivity.Item item) {
        return item == null ? "" : item.getValue();
    }

    @Override
    protected boolean isSelected(List<String> selectedList, FormMultiSelectListActivity.Item item) {
        // Matched by value with String equality. An item with a null value never ticks, and items
        // sharing a value tick together.
        return item != null && item.getValue() != null && selectedList.contains(item.getValue());
    }
}
