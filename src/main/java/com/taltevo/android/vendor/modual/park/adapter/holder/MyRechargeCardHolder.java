/*
 * Binds one owner card to a list row: bindData stores the card and fills the lot name, card type,
 * formatted plate and validity text. The two tap targets report that stored card to the listener
 * the adapter set. Clicks read the card stored by the last bindData, so a recycled row reports its
 * current item, and with no listener set, taps do nothing.
 */
package com.taltevo.android.vendor.modual.park.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.park.adapter.MyRechargeCardAdapter;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;

public class MyRechargeCardHolder extends RecyclerView.ViewHolder {

    private final TextView mTvCardParkLot;
    private final ImageView mIvCardMore;
    private final TextView mTvCardType;
    private final TextView mTvCardPlateNumber;
    private final TextView mTvCardValidityPeriod;
    private final TextView mTvParkCardCharge;

    private MyRechargeCardAdapter.OnItemClickListener listener;

    private ParkingOwnerCardDTO dto;

    /**
     * One debounced listener serves both the more icon and the charge text, telling them apart by
     * view id; any other id is ignored.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_park_card_more) {
                if (listener != null) {
                    listener.onMoreClick(dto);
                }
            } else if (v.getId() == R.id.tv_park_card_charge) {
                if (listener != null) {
                    listener.onChargeClick(dto);
                }
            }
        }
    };

    public MyRechargeCardHolder(View itemView) {
        super(itemView);

        mTvCardParkLot = (TextView) itemView.findViewById(R.id.tv_park_card_park_lot);
        mIvCardMore = (ImageView) itemView.findViewById(R.id.iv_park_card_more);
        mTvCardType = (TextView) itemView.findViewById(R.id.tv_park_card_type);
        mTvCardPlateNumber = (TextView) itemView.findViewById(R.id.tv_park_card_plate_number);
        mTvCardValidityPeriod = (TextView) itemView.findViewById(R.id.tv_park_card_validity_period);
        mTvParkCardCharge = (TextView) itemView.findViewById(R.id.tv_park_card_charge);

        // Only these two views are clickable; the row itself has no click handling of its own.
        mIvCardMore.setOnClickListener(mildClickListener);
        mTvParkCardCharge.setOnClickListener(mildClickListener);
    }

    public void bindData(ParkingOwnerCardDTO dto) {
        this.dto = dto;

        ParkingCardDTO parkingCardDTO = dto.getParkingCardDTO();
        ParkingLotDTO parkingLotDTO = dto.getParkingLotDTO();

        // Without both the card and the lot there is nothing consistent to show; the views are
        // reset to the "none" text.
        if(parkingCardDTO == null || parkingLotDTO == null){
            // The more icon and charge text are left as they are, so their taps still work and
            // still report this dto even when the row shows the none text.
            mTvCardParkLot.setText(R.string.none);
            mTvCardType.setText(R.string.none);
            mTvCardPlateNumber.setText(R.string.none);
            mTvCardValidityPeriod.setText(R.string.none);
            return ;
        }

        Context context = mTvCardParkLot.getContext();

        // 车场名称
        String parkLotName = parkingLotDTO.getName() == null ? context.getString(R.string.none) : parkingLotDTO.getName();

        // 车牌号
        String plateNumber = parkingCardDTO.getPlateNumber() == null ? context.getString(R.string.none) : parkingCardDTO.getPlateNumber();

        // 月卡类型
        String cardType = parkingCardDTO.getCardType() == null ? context.getString(R.string.none) : parkingCardDTO.getCardType();

        // 有效期（精确到年月日）
        long endTime = parkingCardDTO.getEndTime() == null ? System.currentTimeMillis() : parkingCardDTO.getEndTime();

        mTvCardParkLot.setText(parkLotName);
        mTvCardType.setText(cardType);
        // The raw plate, or the none text when the plate is null, goes through
        // ParkUtil.getPlateNumberStr before it is displayed.
        mTvCardPlateNumber.setText(ParkUtil.getPlateNumberStr(plateNumber));

        // The end date is filled into the validity_period_format template; when the card has no
        // end time, endTime fell back to the current clock, so today's date is shown instead.
        mTvCardValidityPeriod.setText(String.format(itemView.getContext().getString(R.string.validity_period_format), DateUtils.getYearMonthDay(endTime)));

    }

    /**
     * The listener is read at click time, so it can be set before or after bindData.
     */
    public void setOnItemClickListener(MyRechargeCardAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
