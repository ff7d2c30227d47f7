/*
 * Renders a list of rental bills in a RecyclerView, followed by one footer row. Each bill row
 * shows the reserve time, a status label, the site name, use details, count and total price. The
 * label's color and text depend on the bill status and on the pay mode given to the constructor.
 * The footer text is visible only while isStopLoadingMore is true, a flag the owner sets before
 * rebinding. The bill list is held by reference, so the owner can change it and then notify the
 * adapter.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;
import com.taltevo.rest.rentalv2.admin.PayMode;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 普通类型
     * 1 尾部类型
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * A single instance is shared by every row and every adapter instance; it formats to minute
     * precision, with no seconds.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.50 prints as 3.5 and 2.0 prints as
     * 2.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private Context mContext;
    private List<RentalBillDTO> rentalBills;
    private boolean isStopLoadingMore;
    private Byte mPayMode;

    public OrderRecordAdapter(Context context, List<RentalBillDTO> rentalBills, Byte payMode) {
        this.mContext = context;
        this.rentalBills = rentalBills;
        mPayMode = payMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_order_record, parent, false);
                return new ViewHolder(view);

            case TYPE_FOOTER:
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_draft_footer, parent, false);
                return new FooterViewHolder(footer);
        }

        // Reached only for a view type that getItemViewType never returns, since it returns only 0
        // or 1.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ViewHolder and FooterViewHolder here are the inner classes below, so the instanceof
        // checks tell a bill row from the footer.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(rentalBills.get(position));

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore() ? View.VISIBLE : View.GONE);

        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so 10 bills give 11 items with the footer at position
        // 10. A null list shows nothing, not even the footer, while an empty list shows only the
        // footer.
        if (rentalBills != null) {
            return rentalBills.size() + 1;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so bill positions 0 to size-1 map straight onto
        // the list.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReserveTime;
        public TextView tvStatus;
        public TextView tvResourceName;
        public TextView tvInfo;
        public TextView tvUseDetail;
        public TextView tvReserveNum;
        public TextView tvOrderPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvReserveTime = itemView.findViewById(R.id.tv_reserve_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvResourceName = itemView.findViewById(R.id.tv_resource_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvUseDetail = itemView.findViewById(R.id.tv_use_info);
            tvReserveNum = itemView.findViewById(R.id.tv_reserve_num);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
        }

        /**
         * Views are recycled, so a null time, count or price clears the previous row's text.
         */
        public void bindData(RentalBillDTO rentalBillDTO) {
            //预约时间
            if (rentalBillDTO.getReserveTime() != null) {
                tvReserveTime.setText(FORMAT.format(rentalBillDTO.getReserveTime()));
            } else {
                tvReserveTime.setText("");
            }

            //状态显示
            final SiteBillStatus statusCode = SiteBillStatus.fromCode(rentalBillDTO.getStatus());
            // Every branch sets the visibility because rows are recycled. Most states use the same
            // grey, refunding uses red and a pending payment with a deadline uses orange.
            switch (statusCode) {
                case COMPLETE:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText(R.string.order_completed);
                    break;
                case SUCCESS:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("待使用");
                    break;
                case IN_USING:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("使用中");
                    break;
                case REFUNDING:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                    tvStatus.setText(R.string.order_refunding);
                    break;
                case REFUNDED:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText(R.string.order_refunded);
                    break;
                case FAIL_PAID:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("已取消(已支付)");
                    break;
                case FAIL:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("已取消");
                    break;
                case APPROVING:
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setVisibility(View.VISIBLE);
                    // The approving state shows the enum's own description instead of a fixed
                    // string.
                    tvStatus.setText(statusCode.getDescribe());
                    break;
                case PAYINGFINAL:
                    // The deadline label appears only for the online pay mode; in other modes the
                    // status is hidden while payment is pending.
                    if (mPayMode != PayMode.ONLINE_PAY.getCode()) {
                        tvStatus.setVisibility(View.GONE);
                        break;
                    }

                    //有支付时限
                    if (rentalBillDTO.getUnpayCancelTime() == null) {
                        tvStatus.setVisibility(View.GONE);
                        break;
                    }
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));
                    // A missing or zero total means there is nothing to pay, so the deadline is
                    // worded as a confirmation; a total of 0.0, for example, uses
                    // order_to_be_confirm_with_deadline.
                    if (rentalBillDTO.getTotalPrice() != null && rentalBillDTO.getTotalPrice().doubleValue() != 0.0) {
                        // The unpaid cancel time is read as epoch milliseconds and shown as hours
                        // and minutes.
                        tvStatus.setText(mContext.getString(R.string.order_to_be_paid_with_deadline, DateUtils.changeDate2StringHourMinutes(new Date(rentalBillDTO.getUnpayCancelTime()))));
                    } else {
                        tvStatus.setText(mContext.getString(R.string.order_to_be_confirm_with_deadline, DateUtils.changeDate2StringHourMinutes(new Date(rentalBillDTO.getUnpayCancelTime()))));
                    }
                    break;
                default:
                    tvStatus.setVisibility(View.GONE);
            }


            //场地 资源名称
            tvResourceName.setText(rentalBillDTO.getSiteName());


            //使用详情
            tvUseDetail.setText(RentalUtils.deleteNewLineSign(rentalBillDTO.getUseDetail()));


            // The info caption is a fixed string, the same for every bill.
            tvInfo.setText("预订时间：");
            //预订数量
            if (rentalBillDTO.getRentalCount() != null) {
                // The count goes through DECIMAL_FORMAT, so a whole count shows without a decimal
                // point.
                tvReserveNum.setText(DECIMAL_FORMAT.format(rentalBillDTO.getRentalCount()));
            } else {
                tvReserveNum.setText("");
            }
            //订单总价
            if (rentalBillDTO.getTotalPrice() != null) {
                // The price is formatted first and then inserted into the reserve_price string
                // resource, so 120.50 appears as 120.5.
                tvOrderPrice.setText(mContext.getString(R.string.reserve_price, DECIMAL_FORMAT.format(rentalBillDTO.getTotalPrice())));
            } else {
                tvOrderPrice.setText("");
            }
        }
    }

    /**
     * 尾部
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMore;

        public FooterViewHolder(View view) {
            super(view);
            tvMore = view.findViewById(R.id.tv_item_draft_more);
        }

        /**
         * Only the text is toggled; the footer row keeps its slot in the list either way.
         */
        public void setVisibility(int visibility) {
            tvMore.setVisibility(visibility);
        }
    }

}
