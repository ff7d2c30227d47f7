package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;

import java.util.List;

/**
 * Rows of the doors a key opens: each door's name, and below it the place (community, building,
 * floor) or the owning organisation.
 */
public class KeyDeviceAdapter extends BaseAdapter {

    private final List<DoorAccessDTO> mData;

    public KeyDeviceAdapter(List<DoorAccessDTO> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem is only reached for real positions.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public DoorAccessDTO getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Recycled rows are reused. simple_list_item_2 supplies text1 and text2.
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        DoorAccessDTO dto = getItem(position);
        TextView title = view.findViewById(android.R.id.text1);
        TextView sub = view.findViewById(android.R.id.text2);
        title.setText(dto == null || dto.getDisplayName() == null ? "" : dto.getDisplayName());
        StringBuilder place = new StringBuilder();
        if (dto != null) {
            // Non-empty parts are joined with single spaces and null or empty ones are skipped.
            // For example, "Park", null, "3F" gives "Park 3F".
            for (String part : new String[]{dto.getCommunityName(), dto.getBuildingName(), dto.getFloorName()}) {
                if (part != null && !part.isEmpty()) {
                    if (place.length() > 0) {
                        place.append(' ');
                    }
                    place.append(part);
                }
            }
            // The organisation name is used only when no community, building or floor name was
            // present.
            if (place.length() == 0 && dto.getOrganizationName() != null) {
                place.append(dto.getOrganizationName());
            }
        }
        sub.setText(place.toString());
        return view;
    }
}
