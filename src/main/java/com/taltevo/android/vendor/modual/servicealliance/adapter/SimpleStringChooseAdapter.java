package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.vendor.modual.servicealliance.fragment.SimpleStringChooseFragment;

import java.util.List;

/**
 * One row per choice of SimpleStringChooseFragment, showing its text.
 */
public class SimpleStringChooseAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Kept by reference, so the caller must call notifyDataSetChanged after changing the list. A
     * null list shows no rows.
     */
    private final List<SimpleStringChooseFragment.Item> mItems;

    public SimpleStringChooseAdapter(Context context, List<SimpleStringChooseFragment.Item> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public SimpleStringChooseFragment.Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not tied to the choice itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A null entry shows as an empty row instead of failing.
        SimpleStringChooseFragment.Item item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item == null ? "" : item.string);
        return convertView;
    }
}
