package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;

import java.util.List;

/**
 * The lease projects open for settlement, one row each: name and description.
 */
public class AllLeaseProjectAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<LeaseProjectDTO> mList;

    public AllLeaseProjectAdapter(Context context, List<LeaseProjectDTO> list) {
        // The inflater is taken once, from the context given here.
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public LeaseProjectDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position only, so ids change when the list is reloaded or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, so both texts are always set below, even when they are empty.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        LeaseProjectDTO dto = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(dto == null ? "" : dto.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(dto == null ? "" : dto.getDescription());
        return convertView;
    }
}
