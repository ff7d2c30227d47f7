package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.address.AddressDTO;

import java.util.List;

/**
 * The apartments offered in a building, one row each with the apartment's name.
 */
public class ChooseApartmentAdapter extends BaseAdapter {

    private final List<AddressDTO> mList;

    public ChooseApartmentAdapter(List<AddressDTO> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AddressDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position only, and it does not follow the apartment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        AddressDTO dto = getItem(position);
        // A null entry or a null address shows as an empty row.
        String name = dto == null ? "" : dto.getAddress();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(TextUtils.isEmpty(name) ? "" : name);
        return convertView;
    }
}
