package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;

import java.util.List;

/**
 * The enterprises settled in a building, one row each with the enterprise's name.
 */
public class SettledEnterpriseAdapter extends BaseAdapter {

    private final List<CommunityMapOrganizationDTO> mList;
    private final String mBuildingName;

    /**
     * The list may be null, in which case the adapter shows no rows. The building name is only
     * kept here for callers of getBuildingName.
     */
    public SettledEnterpriseAdapter(List<CommunityMapOrganizationDTO> list, String buildingName) {
        mList = list;
        mBuildingName = buildingName;
    }

    public String getBuildingName() {
        return mBuildingName;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CommunityMapOrganizationDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        CommunityMapOrganizationDTO dto = getItem(position);
        // The row id is the enterprise's id when it has one, else the position. For example, an
        // entry without an id at position 3 gets id 3.
        return dto == null || dto.getId() == null ? position : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        CommunityMapOrganizationDTO dto = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(dto == null ? "" : dto.getName());
        return convertView;
    }
}
