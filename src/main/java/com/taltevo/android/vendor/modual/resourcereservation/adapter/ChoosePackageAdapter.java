package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.rentalv2.SitePricePackageDTO;

import java.util.List;

/**
 * Rows of the price packages of a price rule: the package name and its price text.
 */
public class ChoosePackageAdapter extends BaseAdapter {

    private final List<SitePricePackageDTO> mList;

    /**
     * Keeps the list as given, without copying it. A null list shows no rows.
     */
    public ChoosePackageAdapter(List<SitePricePackageDTO> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SitePricePackageDTO getItem(int position) {
        // Only positions below getCount are valid. A null entry shows as an empty row.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows use the framework two-line layout, with the name in text1 and the price text in
            // text2.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SitePricePackageDTO dto = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(dto == null ? "" : dto.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(dto == null ? "" : dto.getPriceStr());
        return convertView;
    }
}
