/*
 * Shows recharge rate options in a grid with one selected item, tracked by lastPressIndex. Tapping
 * an item records its position, tells the OnSelectListener, and redraws every item so the old and
 * new selection both update. When the adapter is not in custom mode and a monthly discount string
 * is set, each item also shows a discount badge and a struck-through original price.
 * getSelectedItem reads the list at the stored index.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.parking.rest.parking.ParkingRechargeRateDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private boolean isCustomRecharge;
    private OnSelectListener listener;

    /**
     * Starts at 0, so the first option is selected before any tap. With an empty list,
     * getSelectedItem throws.
     */
    private int lastPressIndex = 0;
    private String monthlyDiscount;
    /**
     * Shows up to two decimals and drops trailing zeros: 30.50 becomes "30.5" and 30.00 becomes
     * "30".
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private List<ParkingRechargeRateDTO> list = new ArrayList<>();
    public RechargeAdapter(String monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_card_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ParkingRechargeRateDTO parkingRechargeRateDTO = list.get(position);

        // A missing price clears the text, so a recycled item does not keep an old amount.
        if(parkingRechargeRateDTO.getPrice() != null){
            holder.price.setText(DECIMAL_FORMAT.format(parkingRechargeRateDTO.getPrice()));
        }else{
            holder.price.setText("");
        }
        if(!Utils.isNullString(parkingRechargeRateDTO.getRateName())){
            holder.rateName.setText(parkingRechargeRateDTO.getRateName());
        }else{
            holder.rateName.setText("");
        }


        // The discount badge and original price appear only outside custom recharge, and only when
        // monthlyDiscount is non-empty.
        if(!isCustomRecharge && !Utils.isNullString(monthlyDiscount)){
            holder.discount.setVisibility(View.VISIBLE);
            if(parkingRechargeRateDTO.getOriginalPrice() != null){
                String strOriginalPrice = "原价：¥" + DECIMAL_FORMAT.format(parkingRechargeRateDTO.getOriginalPrice());
                SpannableStringBuilder builder= new SpannableStringBuilder(strOriginalPrice);
                // The strikethrough covers the whole string, label included.
                builder.setSpan(new StrikethroughSpan(),0,strOriginalPrice.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.originalPrice.setText(builder);
            }else{
                holder.originalPrice.setText("");
            }
            holder.originalPrice.setVisibility(View.VISIBLE);

        }else{
            // INVISIBLE rather than GONE keeps their space, so items with and without a discount
            // keep the same layout.
            holder.discount.setVisibility(View.INVISIBLE);
            holder.originalPrice.setVisibility(View.INVISIBLE);
        }

        // The tag holds the formatted price, or an empty string when there is no price.
        holder.itemView.setTag(parkingRechargeRateDTO.getPrice() != null ? DECIMAL_FORMAT.format(parkingRechargeRateDTO.getPrice()) : "");
        Long endTime = parkingRechargeRateDTO.getEndTime();
        if (endTime != null) {
            // The end time is formatted by DateUtils.getYearMonthDay into the "valid until after
            // recharge" sentence.
            holder.tvValidityPeriod.setText(String.format("充值后有效期至%1$s", DateUtils.getYearMonthDay(endTime)));
            holder.tvValidityPeriod.setVisibility(View.VISIBLE);
        } else {
            holder.tvValidityPeriod.setVisibility(View.GONE);
        }

        // The selected item gets a tinted check flag and a highlighted background. Calling
        // mutate() keeps the tint from changing other users of the same drawable.
        if (position == lastPressIndex) {
            holder.itemView.setSelected(true);
            holder.flag.setSelected(true);
            holder.flag.setVisibility(View.VISIBLE);
            Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(holder.flag.getContext(), R.drawable.parking_card_recharge_selected_icon)).mutate();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(holder.flag.getContext(), R.color.sdk_color_099));
            holder.flag.setBackgroundDrawable(wrappedDrawable);
            holder.rlContainer.setBackgroundResource(R.drawable.shape_bg_park_charge_item);
        } else {
            holder.itemView.setSelected(false);
            holder.flag.setSelected(false);
            holder.flag.setVisibility(View.GONE);
            holder.rlContainer.setBackgroundResource(R.drawable.shape_bg_radius_border_line);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * lastPressIndex is kept, so the same position stays selected in the new list.
     */
    public void setList(List<ParkingRechargeRateDTO> list){
        this.list = list ;
        notifyDataSetChanged();
    }

    public boolean isCustomRecharge() {
        return isCustomRecharge;
    }

    /**
     * No redraw happens here, so the new mode shows at the next bind or notify.
     */
    public void setCustomRecharge(boolean customRecharge) {
        this.isCustomRecharge = customRecharge;
    }

    public ParkingRechargeRateDTO getSelectedItem() {
        return list.get(lastPressIndex);
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public void setMonthlyDiscount(String monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(ParkingRechargeRateDTO parkingRechargeRateDTO, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView discount;
        TextView price;
        TextView rateName;
        TextView tvValidityPeriod;
        ImageView flag;
        TextView originalPrice;
        RelativeLayout rlContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout)itemView.findViewById(R.id.ll_container);
            discount = (ImageView)itemView.findViewById(R.id.img_discount);
            price = (TextView)itemView.findViewById(R.id.tv_price);
            rateName = (TextView)itemView.findViewById(R.id.tv_rate_name);
            tvValidityPeriod = (TextView)itemView.findViewById(R.id.tv_validity_period);
            originalPrice = (TextView)itemView.findViewById(R.id.original_price);
            flag = (ImageView)itemView.findViewById(R.id.flag);
            rlContainer = (RelativeLayout)itemView.findViewById(R.id.rl_container);


            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // getAdapterPosition gives the holder's current position in the adapter, which
                    // stays right after the data changes.
                    lastPressIndex = getAdapterPosition();
                    if (listener != null) {
                        listener.onSelect(list.get(lastPressIndex),lastPressIndex);
                    }

                    // A full redraw is needed because the previously selected item must also be
                    // redrawn as unselected.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
