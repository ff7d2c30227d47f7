/*
 * Lists vehicles to choose from, showing each entry's plate number in a shared single-text row
 * layout. getView inflates a row only when no recycled view is given, takes the ViewHolder cached
 * in the view's tag, and writes the plate text for that position.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;

import java.util.ArrayList;
import java.util.List;

public class ChooseVehicleAdapter extends BaseAdapter {

    /**
     * The empty list set here is replaced at once by the constructor argument, so the count always
     * comes from the caller's list.
     */
    private List<ParkingCarVerificationDTO> mDTOs = new ArrayList<ParkingCarVerificationDTO>();

    public ChooseVehicleAdapter(List<ParkingCarVerificationDTO> parkingCarVerificationDTOs) {
        mDTOs = parkingCarVerificationDTOs;
    }

    @Override
    public int getCount() {
        return mDTOs.size();
    }

    @Override
    public ParkingCarVerificationDTO getItem(int position) {
        return mDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_common, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        ParkingCarVerificationDTO parkingCarVerificationDTO = getItem(position);
        // An empty plate clears the text explicitly, because a recycled row would otherwise keep
        // the previous vehicle's plate.
        if(!Utils.isNullString(parkingCarVerificationDTO.getPlateNumber())){
            holder.textView.setText(parkingCarVerificationDTO.getPlateNumber());
        }else{
            holder.textView.setText("");
        }

        return convertView;
    }

    /**
     * Creates the holder on first use and caches it in the tag, so later binds of the same view
     * skip the view lookups.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {

        TextView textView;

        private ViewHolder(View convertView) {
            textView = (TextView) convertView.findViewById(R.id.text);
        }
    }
}
