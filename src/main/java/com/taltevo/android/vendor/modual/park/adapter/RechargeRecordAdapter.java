/*
 * Lists recharge order records, one row per order from the constructor's list. getView reuses or
 * inflates a row, takes the ViewHolder cached in its tag, and calls bindView, which fills the
 * plate, status badge, amount, paid time and recharge type. Each value is written only when
 * present. The status also picks the badge's background and text color.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.ParkingRechargeType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RechargeRecordAdapter extends BaseAdapter {
    /**
     * Shared by all instances. The amount shows at most two decimals, so 30.50 becomes "30.5".
     */
    private final static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    /**
     * Paid time is shown to the minute, for example 2024-03-01 09:30.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Replaced by the constructor argument, which is stored without copying.
     */
    private List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs = new ArrayList<>();
    public RechargeRecordAdapter(List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs) {
        this.parkingRechargeOrderDTOs = parkingRechargeOrderDTOs;
    }

    @Override
    public int getCount() {
        return parkingRechargeOrderDTOs.size();
    }

    @Override
    public ParkingRechargeOrderDTO getItem(int position) {
        return parkingRechargeOrderDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recharge_record, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        ParkingRechargeOrderDTO parkingRechargeRateDTO = getItem(position);
        holder.bindView(parkingRechargeRateDTO);

        return convertView;
    }


    /**
     * Caches the holder in the view's tag, so the five view lookups run once for each inflated
     * row.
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

        TextView tvOrderStatus;
        TextView tvPlateNumber;
        TextView tvAmount;
        TextView tvRechargeTime;
        TextView tvRechargeType;

        private ViewHolder(View convertView) {
            tvPlateNumber = (TextView)convertView.findViewById(R.id.tv_plate_number);
            tvOrderStatus = (TextView)convertView.findViewById(R.id.tv_order_status);
            tvAmount = (TextView)convertView.findViewById(R.id.tv_amount);
            tvRechargeTime = (TextView)convertView.findViewById(R.id.tv_recharge_time);
            tvRechargeType = (TextView)convertView.findViewById(R.id.tv_recharge_type);
        }

        public void bindView(ParkingRechargeOrderDTO dto) {
            // Each field is cleared first and set only when its value is present, so a recycled
            // row shows empty text when the new record has a null value.
            tvPlateNumber.setText("");
            tvOrderStatus.setText("");
            tvAmount.setText("");
            tvRechargeTime.setText("");
            tvRechargeType.setText("");
            if (!Utils.isNullString(dto.getPlateNumber())) {
                tvPlateNumber.setText(dto.getPlateNumber());
            }

            if (dto.getStatus() != null) {
                // A status code that fromCode does not recognise leaves the status text empty.
                ParkingRechargeOrderStatus parkingRechargeOrderStatus = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
                if (parkingRechargeOrderStatus != null) {
                    tvOrderStatus.setText(parkingRechargeOrderStatus.getDescription());
                    // FAILED is red. PAID and RECHARGED share gray. REFUNDING is orange. REFUNDED
                    // gets a blue background with sdk_color_099 text. Any other status keeps
                    // whatever background and color the view already has.
                    switch (parkingRechargeOrderStatus) {
                        case FAILED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case PAID:
                        case RECHARGED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case REFUNDING:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_orange_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_orange));
                            break;
                        case REFUNDED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        default:
                            break;
                    }
                }
            }

            if (dto.getPrice() != null) {
                // The price is formatted first and then placed into the price_cny string resource.
                // For example, 30.5 is passed as "30.5".
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(dto.getPrice())));
            }
            if (dto.getPaidTime() != null) {
                // Uses the shared minute-level date format. When there is no paid time, the text
                // stays empty.
                tvRechargeTime.setText(DATE_FORMAT.format(dto.getPaidTime()));
            }

            if (dto.getRechargeType() != null) {
                // Codes unknown to ParkingRechargeType leave the type text empty.
                ParkingRechargeType parkingRechargeType = ParkingRechargeType.fromCode(dto.getRechargeType());
                if (parkingRechargeType != null) {
                    tvRechargeType.setText(parkingRechargeType.getDescribe());
                }
            }

        }

    }
}
