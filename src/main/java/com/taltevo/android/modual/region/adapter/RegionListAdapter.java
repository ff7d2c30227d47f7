package com.taltevo.android.modual.region.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.region.RegionDTO;

import java.util.List;

/**
 * Plain list of regions (the search results), one name a row; the list given is shown as it
 * changes (notifyDataSetChanged).
 */
public class RegionListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * This is the caller's list itself, not a copy. The caller changes it and then calls
     * notifyDataSetChanged.
     */
    private final List<RegionDTO> mRegions;

    public RegionListAdapter(Context context, List<RegionDTO> regions) {
        mInflater = LayoutInflater.from(context);
        mRegions = regions;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mRegions == null ? 0 : mRegions.size();
    }

    @Override
    public RegionDTO getItem(int position) {
        return mRegions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so the text is set on every bind so that a reused row never keeps its
        // old name. A null region shows an empty row.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        RegionDTO region = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(region == null ? "" : region.getName());
        return convertView;
    }
}
