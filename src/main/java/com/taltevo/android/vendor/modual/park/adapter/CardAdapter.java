/*
 * Shows a list of parking cards, one row per entry in the list passed to the constructor. getView
 * reuses a recycled row when one is given, finds its cached ViewHolder, and fills the single text
 * view from the card at that position. A row's text is shown only when the card has both a number
 * and an end time.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.checkableview.CheckableTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.parking.rest.parking.ParkingCardDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CardAdapter extends BaseAdapter {

    /**
     * Formats the card's end time as a date only, such as 2024-03-01, with no hour or minute.
     */
    private final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private List<ParkingCardDTO> parkingCardDTOs;

    /**
     * The list is kept as the same reference and is not copied, and every count and item lookup
     * reads it directly.
     */
    public CardAdapter(List<ParkingCardDTO> parkingCardDTOs) {
        this.parkingCardDTOs = parkingCardDTOs;
    }

    @Override
    public int getCount() {
        return parkingCardDTOs.size();
    }

    @Override
    public ParkingCardDTO getItem(int position) {
        return parkingCardDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id does not stay with a card if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        ParkingCardDTO parkingCardDTO = getItem(position);
        // Both values must be present. For card number "A12" with an end time, the row reads
        // "A12号车位 (有效期至<date>)". If either value is missing, the row is set to GONE so that no
        // stale text from a recycled row shows.
        if(!Utils.isNullString(parkingCardDTO.getCardNumber()) && parkingCardDTO.getEndTime() != null){
            holder.parkingSpaceInfoText.setText(parkingCardDTO.getCardNumber() + "号车位 (有效期至"+ SIMPLE_DATE_FORMAT.format(parkingCardDTO.getEndTime())+")");
            holder.parkingSpaceInfoText.setVisibility(View.VISIBLE);
        }else{
            holder.parkingSpaceInfoText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The holder is stored in the view's tag, so findViewById runs only once for each inflated row
     * and not on every rebind.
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

        CheckableTextView parkingSpaceInfoText;

        private ViewHolder(View convertView) {
            parkingSpaceInfoText = (CheckableTextView)convertView.findViewById(R.id.parking_space_info_text);
        }
    }
}
