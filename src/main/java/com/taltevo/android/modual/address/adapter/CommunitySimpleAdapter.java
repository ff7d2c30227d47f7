package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/**
 * Communities found nearby or by search: the name, and the city under it. Shows the list it was
 * given as that list changes (notifyDataSetChanged).
 */
public class CommunitySimpleAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<CommunityDTO> mCommunities;

    /**
     * The caller's list is kept by reference, not copied. Callers change that list and then call
     * notifyDataSetChanged.
     */
    public CommunitySimpleAdapter(Context context, List<CommunityDTO> communities) {
        mInflater = LayoutInflater.from(context);
        mCommunities = communities;
    }

    @Override
    public int getCount() {
        // A null list shows as empty. getItem is only reached for positions below this count.
        return mCommunities == null ? 0 : mCommunities.size();
    }

    @Override
    public CommunityDTO getItem(int position) {
        return mCommunities.get(position);
    }

    @Override
    public long getItemId(int position) {
        CommunityDTO dto = getItem(position);
        // When the DTO or its id is null, the position is used as the id. So such rows have no
        // stable id.
        return dto == null || dto.getId() == null ? position : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // android.R.layout.simple_list_item_2 supplies text1 for the community name and text2
            // for the city name.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Both lines are set on every call, so a recycled row never keeps another community's
        // text.
        CommunityDTO dto = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(dto == null ? "" : dto.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(dto == null ? "" : dto.getCityName());
        return convertView;
    }
}
