package com.taltevo.android.vendor.modual.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.user.SmartCardHandlerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The functions of a business card, one row each; a row opens its router url.
 */
public class SmartCardExpandFunAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<SmartCardHandlerItem> mItems = new ArrayList<>();

    public SmartCardExpandFunAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The items are copied into this adapter's own list, so later changes to the caller's list do
     * not show. null clears the rows.
     */
    public void setItems(List<SmartCardHandlerItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * The item at the position, or null outside the list.
     */
    @Override
    public SmartCardHandlerItem getItem(int position) {
        // The bounds check makes getView show a blank row instead of throwing.
        return position < 0 || position >= mItems.size() ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused; a new one is inflated only when there is none.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SmartCardHandlerItem item = getItem(position);
        // The row shows the title, else the router url.
        String text = item == null ? "" : (item.getTitle() != null ? item.getTitle() : item.getRouterUrl());
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
