/*
 * Multi-select screen for plain items, each a display value with a pinyin key. The selection is
 * kept as a list of value strings rather than items. An item counts as selected when its value
 * equals one of those strings, so two items with the same value select and deselect together. The
 * class builds its launch intent with both lists as JSON, supplies a SelectedFormDialog for the
 * chosen strings, and opens FormMultiSelectSearchListActivity from the search bar.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.oa.multicheck.BaseSelectedFormDialog;
import com.taltevo.android.oa.multicheck.SelectedFormDialog;
import com.taltevo.android.oa.multicheck.adapter.BaseListMultiSelectAdapter;
import com.taltevo.android.oa.multicheck.adapter.ListMultiSelectAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

public class FormMultiSelectListActivity extends BaseFormMultiSelectListActivity<FormMultiSelectListActivity.Item, String> {

    /**
     * Unlike the community screen, this always writes the full-list extra, because there is no
     * server fallback for plain items.
     */
    public static Intent newIntent(Context context, String title, List<Item> list, List<String> selectedGroupList) {
        Intent intent = new Intent(context, FormMultiSelectListActivity.class);
        intent.putExtra("displayName", title);
        intent.putExtra("key_multi_list", GsonHelper.toJson(list));
        intent.putExtra("key_selected_list", GsonHelper.toJson(selectedGroupList));
        return intent;
    }

    @Override
    protected List<Item> parseMultiList(String jsonString) {
        java.lang.reflect.Type type = new TypeToken<List<Item>>() {
        }.getType();
        return (List<Item>) GsonHelper.fromJson(jsonString, type);
    }

    @Override
    protected List<String> parseSelectedList(String jsonString) {
        // The selection is decoded as plain strings, each an item's value.
        java.lang.reflect.Type type = new TypeToken<List<String>>() {
        }.getType();
        return (List<String>) GsonHelper.fromJson(jsonString, type);
    }

    @Override
    protected BaseListMultiSelectAdapter<Item, String> createAdapter(Context context, List<Item> list, List<String> selectedGroupList) {
        return new ListMultiSelectAdapter(this, list, selectedGroupList);
    }

    @Override
    protected String selectedListContains(List<String> selectedList, Item item) {
        if (selectedList != null && item != null) {
            Iterator<String> iterator = selectedList.iterator();
            String str;
            while (iterator.hasNext()) {
                str = iterator.next();
                // Compares the stored string with the item's value. An item whose value is null
                // never matches.
                if (str != null && str.equals(item.getValue())) {
                    return str;
                }
            }
        }
        return null;
    }

    @Override
    protected void selectedListRemoveData(List<String> selectedList, String s) {
        // Removes the first string equal to s, so one duplicate value stays if the list held it
        // twice.
        selectedList.remove(s);
    }

    @Override
    protected void selectedListAddData(List<String> selectedList, Item item) {
        // Only the value is kept, and the pinyin is dropped from the selection.
        selectedList.add(item.getValue());
    }

    @Override
    protected BaseSelectedFormDialog<String> createSelectedFormDialog(Context context, List<String> selectedList) {
        return new SelectedFormDialog(this, selectedList);
    }

    @Override
    protected void onSearchBarClick(List<Item> multiList, List<String> selectedList) {
        FormMultiSelectSearchListActivity.actionActivityForResult(this, GsonHelper.toJson(multiList), GsonHelper.toJson(selectedList), 0);
    }

    /**
     * Gson fills these fields by name from the JSON objects in the full-list extra.
     */
    public static class Item {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String pinYin;

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }
    }

    /**
     * Nothing is done when adapter contents change, unlike the community screen, which switches to
     * an empty-list message.
     */
    @Override
    protected void onAdapterDataChanged(BaseListMultiSelectAdapter<Item, String> adapter) {

    }
}
