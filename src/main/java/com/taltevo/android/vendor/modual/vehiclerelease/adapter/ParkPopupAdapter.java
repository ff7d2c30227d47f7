package com.taltevo.android.vendor.modual.vehiclerelease.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.parking.rest.parking.ParkingLotDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The parking lots of the lot picker of vehicle release, one name a row; the highlighted row (the
 * current lot) is bold in the theme colour.
 */
public class ParkPopupAdapter extends BaseAdapter {

    private final List<ParkingLotDTO> mParkingLots;
    private int mHighlight = -1;

    public ParkPopupAdapter(List<ParkingLotDTO> parkingLots) {
        mParkingLots = parkingLots == null ? new ArrayList<ParkingLotDTO>() : parkingLots;
    }

    /**
     * Marks the row at position (-1 for none) and redraws the list.
     */
    public void setHighlight(int position) {
        mHighlight = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mParkingLots.size();
    }

    @Override
    public ParkingLotDTO getItem(int position) {
        return mParkingLots.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = mParkingLots.get(position).getId();
        return id == null ? position : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_park_popup, parent, false));
        ParkingLotDTO dto = getItem(position);
        textView.setText(dto.getName() == null ? "" : dto.getName());
        boolean highlight = position == mHighlight;
        textView.setTypeface(highlight ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setTextColor(highlight ? ContextCompat.getColor(parent.getContext(), R.color.sdk_color_theme)
                : ContextCompat.getColor(parent.getContext(), R.color.sdk_color_black));
        return textView;
    }
}
