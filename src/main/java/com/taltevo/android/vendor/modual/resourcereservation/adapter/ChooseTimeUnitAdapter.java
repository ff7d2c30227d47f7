package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.List;

/**
 * Rows of the price rules of a site, one per time unit (hour, half day, day, week, month).
 */
public class ChooseTimeUnitAdapter extends BaseAdapter {

    private final List<SitePriceRuleDTO> mList;

    /**
     * Keeps the list as given, without copying it. A null list shows no rows.
     */
    public ChooseTimeUnitAdapter(List<SitePriceRuleDTO> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SitePriceRuleDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows use the framework one-line layout, which has only text1.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SitePriceRuleDTO dto = getItem(position);
        // A null rule, or a code that RentalType does not know, gives a null type, which shows as
        // "other".
        RentalType type = dto == null ? null : RentalType.fromCode(dto.getRentalType());
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(unitName(type));
        return convertView;
    }

    /**
     * Maps a time unit to its label. Null and any type without a case here both get the "other"
     * label, so a new unit needs its own case to show its own name.
     */
    private static int unitName(RentalType type) {
        if (type == null) {
            return R.string.rental_unit_other;
        }
        switch (type) {
            case HOUR:
                return R.string.rental_unit_hour;
            case HALFDAY:
                return R.string.rental_unit_half_day;
            case DAY:
                return R.string.rental_unit_day;
            case WEEK:
                return R.string.rental_unit_week;
            case MONTH:
                return R.string.rental_unit_month;
            default:
                return R.string.rental_unit_other;
        }
    }
}
