/*
 * Fills one payment-record row from a ParkOrderRecordDto that carries either a parking recharge
 * order or a VIP reservation order, and forwards row taps with that record to the adapter's
 * listener. bindData starts from defaults: zero amount, monthly-card type and icon, zero time, and
 * empty name and plate. It then overwrites them from whichever order is present, preferring the
 * recharge order, and only after that writes all six views. With neither order set, the row shows
 * the defaults.
 */
package com.taltevo.android.vendor.modual.park.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.adapter.ParkOrderRecordAdapter;
import com.taltevo.android.vendor.modual.park.bean.ParkOrderRecordDto;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeType;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.rest.rentalv2.VipParkingUseInfoDTO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ParkOrderRecordHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by every holder; a paid time of 0 is not left blank but formats as the epoch instant
     * in the device time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Drops trailing zeros and keeps at most two decimals, so 12.00 shows as 12, 12.50 as 12.5 and
     * 3.456 as 3.46.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private final TextView mTvPlatedNumber;
    private final TextView mTvAmount;
    private final TextView mTvParkName;
    private final TextView mTvType;
    private final ImageView mIvPic;
    private final TextView mTvPayDate;

    private ParkOrderRecordAdapter.OnItemClickListener listener;

    private ParkOrderRecordDto dto;


    public ParkOrderRecordHolder(View itemView) {
        super(itemView);

        mTvPlatedNumber = (TextView) itemView.findViewById(R.id.tv_plate_number);
        mTvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
        mTvParkName = (TextView) itemView.findViewById(R.id.tv_park_name);
        mTvType = (TextView) itemView.findViewById(R.id.tv_type);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        mTvPayDate = (TextView) itemView.findViewById(R.id.tv_pay_date);

        // The whole row is the tap target, and the dto passed on is whatever the last bindData
        // stored.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(ParkOrderRecordDto dto) {
        this.dto = dto;

        ParkingRechargeOrderDTO rechargeOrderDTO = dto.getRechargeOrderDTO();
        RentalBriefOrderDTO briefOrderDTO = dto.getBriefOrderDTO();

        // 已缴费金额（单位：元）
        BigDecimal amount = new BigDecimal(0);
        // 类型
        String type = itemView.getResources().getString(R.string.monthly_card_recharge);
         // 图标
        int iconID = R.drawable.parking_order_card_icon;
        // 支付时间
        long paidTime = 0;
        // 停车场名称
        String parkingLotName = "";
        // 车牌号
        String plateNumber = "";

        // 显示布局
        itemView.setVisibility(View.VISIBLE);

        // The recharge order wins when both orders are set; the brief order is then ignored
        // entirely.
        if (rechargeOrderDTO != null) {
            // 临时停车缴费和月卡充值

            // 设置车场名字
            parkingLotName = rechargeOrderDTO.getParkingLotName() == null ? "" : rechargeOrderDTO.getParkingLotName();

            // 设置车牌号
            plateNumber = rechargeOrderDTO.getPlateNumber() == null ? "" : rechargeOrderDTO.getPlateNumber();

            // 设置已缴费金额
            amount = rechargeOrderDTO.getPrice() == null ? new BigDecimal(0) : rechargeOrderDTO.getPrice();

            // 设置支付时间
            paidTime = rechargeOrderDTO.getPaidTime() == null ? 0 : rechargeOrderDTO.getPaidTime().getTime();

            // 设置类型
            if (rechargeOrderDTO.getRechargeType() != null) {
                // The stored code is mapped to the enum; an unknown code gives null, and the
                // default monthly-card type and icon stay.
                ParkingRechargeType rechargeType1 = ParkingRechargeType.fromCode(rechargeOrderDTO.getRechargeType());
                if (rechargeType1 != null) {
                    type = rechargeType1.getDescribe();
                    // Only TEMPORARY changes the icon; every other known type keeps the card icon
                    // but shows its own description.
                    if (rechargeType1.equals(ParkingRechargeType.TEMPORARY)) {
                        // 临时停车缴费
                        iconID = R.drawable.parking_order_temporary_icon;
                    }// 默认为月卡充值
                } else {

                    itemView.setVisibility(View.VISIBLE);
                }
            }

        } else if (briefOrderDTO != null) {
            // VIP订单

            type = itemView.getResources().getString(R.string.vip_park_reservation);

            // For VIP orders the creation time is shown as the payment time, and the total amount
            // as the paid amount.
            paidTime = briefOrderDTO.getCreateTime() == null ? 0 : briefOrderDTO.getCreateTime();

            amount = briefOrderDTO.getTotalAmount() == null ? new BigDecimal(0) : briefOrderDTO.getTotalAmount();

            // Lot name and plate are not fields of the brief order; they come from its JSON custom
            // object.
            String customObject = briefOrderDTO.getCustomObject();
            try {
                VipParkingUseInfoDTO vipParkingUseInfoDTO = GsonHelper.fromJson(customObject, VipParkingUseInfoDTO.class);
                parkingLotName = vipParkingUseInfoDTO.getParkingLotName() == null ? "" : vipParkingUseInfoDTO.getParkingLotName();
                plateNumber = vipParkingUseInfoDTO.getPlateNumber() == null ? "" : vipParkingUseInfoDTO.getPlateNumber();
            } catch (Exception e) {
                // Any failure while parsing or reading the parsed object, including a null result,
                // is caught here. Name and plate then stay empty, while the VIP type, amount, time
                // and icon still apply.
                e.printStackTrace();
            }

            // 设置图片
            iconID = R.drawable.parking_order_vip_icon;
        }

        mTvParkName.setText(parkingLotName);
        // The amount text is the yuan sign, a space and the trimmed number, so a price of 25.50
        // gives ￥ 25.5.
        mTvAmount.setText(String.format("￥ %1$s", DECIMAL_FORMAT.format(amount)));
        mTvPayDate.setText(DATE_FORMAT.format(paidTime));
        mTvPlatedNumber.setText(plateNumber);
        mIvPic.setImageResource(iconID);
        mTvType.setText(type);
    }

    /**
     * Read at click time, so it may be set before or after bindData.
     */
    public void setOnItemClickListener(ParkOrderRecordAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
