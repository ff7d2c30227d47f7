/*
 * Shows a pager of the owner's parking cards followed by one tile for adding a card, with a stripe
 * indicator below. getView must run first, since it creates the pager, the indicator and the
 * page-change listener that bindData and the adapter rely on. bindData appends an empty card entry
 * as the last page, which the adapter renders as the add tile; every other page shows card details
 * and a charge button. Tapping charge runs onClickCharge, which checks the lot's recharge and
 * month card flags and the card status, then opens a recharge, renewal or application screen or
 * shows a tip dialog.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.ViewPagerUtils;
import com.taltevo.android.vendor.modual.park.activity.AddChargeCardActivity;
import com.taltevo.android.vendor.modual.park.activity.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.activity.CardRenewalActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardChooseActivity;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingCardStatus;
import com.taltevo.parking.rest.parking.ParkingConfigFlag;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MyChargeCardBanner {


    private Activity mActivity;
    /**
     * Cards being shown, ending with the empty placeholder entry once bindData has run.
     */
    private List<ParkingOwnerCardDTO> mBanners;
    private LayoutInflater mInflater;
    private HorizontalStripeIndicator mIndicator;

    /**
     * banner view pager
     */
    private ViewPager mViewPager;
    private BannerAdapter mAdapter;
    /**
     * Page change duration passed to ViewPagerUtils.setDuration while the user is dragging;
     * AUTOSCROLL_DURATION applies at all other times.
     */
    private final int DEFAULT_DURATION = 250;
    private final int AUTOSCROLL_DURATION = 450;
    private List<ParkingLotDTO> list;

    /**
     * Without an activity the inflater stays null, so getView needs a non-null activity.
     */
    public MyChargeCardBanner(Activity activity) {
        this.mActivity = activity;
        if (mActivity != null) {
            mInflater = LayoutInflater.from(mActivity);
        }
    }

    public View getView(ViewGroup viewGroup) {
        // Inflated against the container for its layout params without attaching; it is added to
        // the container explicitly below.
        View bannerView = mInflater.inflate(R.layout.banner_park_my_recharge_card, viewGroup, false);
        mIndicator = (HorizontalStripeIndicator) bannerView.findViewById(R.id.indicator);
        mViewPager = bannerView.findViewById(R.id.viewpager);
        // Gap between neighbouring pages, taken from the small margin dimension.
        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_small));
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
        initListener();
        viewGroup.addView(bannerView);
        return bannerView;
    }

    /**
     * A null or empty list yields a single page: the add tile alone.
     */
    public void bindData(List<ParkingOwnerCardDTO> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // A non-empty list is used as is, so the placeholder is appended to the caller's list
            // object.
            mBanners = list;
        } else {
            mBanners = new ArrayList<>();
        }
        mBanners.add(new ParkingOwnerCardDTO());
        // Each call replaces the previous adapter with a new one over the current list.
        mAdapter = new BannerAdapter(mActivity, mBanners);
        mViewPager.setAdapter(mAdapter);
        // Keeps every page alive; e.g. three cards plus the add tile give four pages and a limit
        // of three.
        mViewPager.setOffscreenPageLimit(mBanners.size()-1);
        mViewPager.setVisibility((CollectionUtils.isEmpty(mBanners)) ? View.INVISIBLE : View.VISIBLE);
        mIndicator.setCount(mBanners.size());
        // The indicator only appears when there is at least one real card besides the add tile.
        mIndicator.setVisibility(mIndicator.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);



    }

    public void setParkingLotList(List<ParkingLotDTO> list) {
        this.list = list;
    }


    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // True from the start of a drag until the pager comes to rest; the settling state
            // keeps the previous value.
            private boolean mDragByUser = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (CollectionUtils.isNotEmpty(mBanners)) {
                    // Keeps the indicator in step with the selected page.
                    mIndicator.setCurrentIndex(position % mBanners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mDragByUser = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        mDragByUser = false;
                        break;
                }

                // Runs on every state change, so a user drag animates with the shorter duration
                // and the longer one returns once the pager is idle.
                if (mDragByUser) {
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
                }
            }
        });
    }

    /**
     * Builds one page per entry; the final entry is always drawn as the add tile, whatever it
     * contains.
     */
    private class BannerAdapter extends PagerAdapter {
        private List<ParkingOwnerCardDTO> mBannerDTOList;
        private Context mContext;

        public BannerAdapter(Context context, List<ParkingOwnerCardDTO> bannerList) {
            this.mContext = context;
            this.mBannerDTOList = bannerList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return null == mBannerDTOList ? 0 : mBannerDTOList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are the views themselves, as isViewFromObject compares them by identity.
            container.removeView((View) object);
        }


        private ParkingOwnerCardDTO getItem(int position) {
            return CollectionUtils.isEmpty(mBannerDTOList) ? null : mBannerDTOList.get(position);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The last index is the placeholder added by bindData; tapping it opens the add card
            // screen.
            if (position == mBannerDTOList.size() - 1) {
                //最后一个显示添加电子月卡
                View itemView = View.inflate(mContext, R.layout.layout_add_charge_card_home, null);
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        AddChargeCardActivity.actionActivity(mActivity);
                    }
                });
                container.addView(itemView);
                return itemView;
            }
            View view = View.inflate(mContext, R.layout.item_park_charge_card, null);
            TextView tvPark = view.findViewById(R.id.tv_park_card_park_lot);
            ImageView iv_park_card_more = view.findViewById(R.id.iv_park_card_more);
            TextView tvCardType = view.findViewById(R.id.tv_park_card_type);
            TextView tvPlateNumber = view.findViewById(R.id.tv_park_card_plate_number);
            TextView tvValidity = view.findViewById(R.id.tv_park_card_validity_period);
            TextView tvCharge = view.findViewById(R.id.tv_park_card_charge);


            iv_park_card_more.setVisibility(View.GONE);
            final ParkingOwnerCardDTO item = mBannerDTOList.get(position);
            final ParkingCardDTO parkingCardDTO = item.getParkingCardDTO();
            ParkingLotDTO parkingLotDTO = item.getParkingLotDTO();
            Byte invoiceTypeFlag = parkingLotDTO != null ? parkingLotDTO.getInvoiceTypeFlag() : null;

            // Labels stay as inflated unless both card and lot are present; each missing field
            // inside them shows the "none" string.
            if (parkingCardDTO != null && parkingLotDTO != null) {
                String parkLotName = parkingLotDTO.getName() == null ?
                        mContext.getString(R.string.none) : parkingLotDTO.getName();
                String plateNumber = parkingCardDTO.getPlateNumber() == null ?
                        mContext.getString(R.string.none) : parkingCardDTO.getPlateNumber();
                String cardType = parkingCardDTO.getCardType() == null ?
                        mContext.getString(R.string.none) : parkingCardDTO.getCardType();
                // A missing end time shows today's date as the validity period.
                long validityPeriod = parkingCardDTO.getEndTime() == null ? System.currentTimeMillis() : parkingCardDTO.getEndTime();

                tvPark.setText(parkLotName);
                tvCardType.setText(cardType);
                tvPlateNumber.setText(ParkUtil.getPlateNumberStr(plateNumber));
                tvValidity.setText(String.format(mContext.getString(R.string.validity_period_format), DateUtils.getYearMonthDay(validityPeriod)));
            }
            // The charge button is wired even when card or lot is missing; onClickCharge then does
            // nothing.
            tvCharge.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    onClickCharge(item);
                }
            });
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }


        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be rebuilt whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Checks run in order: recharge disabled on the lot, then no card, then the card status;
     * nothing happens when lot or card is missing.
     */
    private void onClickCharge(ParkingOwnerCardDTO item) {
        // The owner counts as having a card when the status matches the TRUE flag code.
        boolean hasCard = TrueOrFalseFlag.TRUE.getCode().equals(item.getStatus());
        ParkingLotDTO parkingLotDTO = item.getParkingLotDTO();
        ParkingCardDTO parkingCardDTO = item.getParkingCardDTO();
        if (parkingLotDTO != null && parkingCardDTO != null) {
            //是否是支持月卡
            Byte monthCardFlag = parkingLotDTO.getMonthCardFlag();
            // The month card flag must be present and equal to the SUPPORT code.
            boolean isSupportMonthCard = monthCardFlag != null && ParkingConfigFlag.SUPPORT.getCode() == Byte.valueOf(monthCardFlag);
            //关闭充值功能
            boolean isSupportRecharge = true;
            Byte monthRechargeFlag = parkingLotDTO.getMonthRechargeFlag();
            // A null recharge flag counts as supported; only an explicit non-SUPPORT value blocks
            // recharging.
            if (null != monthRechargeFlag && ParkingConfigFlag.SUPPORT.getCode() != Byte.valueOf(monthRechargeFlag)) {
                isSupportRecharge = false;
            }
            Byte cardStatus = parkingCardDTO.getCardStatus();

            if (!isSupportRecharge) {
                //停车场不允许充值
                showTipDialog(mActivity.getString(R.string.park_has_close_recharge_function),
                        mActivity.getString(R.string.if_double_contract_management),
                        mActivity.getString(R.string.know_the));

            } else {

                // Without a card, the user is offered the online application if the lot supports
                // month cards, otherwise told to apply offline.
                if (!hasCard) {
                    if (isSupportMonthCard) {
                        //无月卡 但支持月卡在线缴费
                        applyCardDialog(parkingLotDTO);
                    } else {
                        showTipDialog(mActivity.getString(R.string.dialog_title_hint),
                                mActivity.getString(R.string.car_is_not_card_please_apply_offline),
                                mActivity.getString(R.string.dialog_ok_button_text));

                    }
                } else {
                    // NORMAL opens recharge, SUPPORT_EXPIRED_RECHARGE opens renewal and EXPIRED
                    // shows a tip; any other status does nothing.
                    switch (ParkingCardStatus.fromCode(cardStatus)) {
                        case NORMAL:
                            CardRechargeActivity.actionActivity(mActivity, parkingCardDTO, parkingLotDTO.getInvoiceTypeFlag(), parkingLotDTO);
                            break;
                        case EXPIRED:
                            showTipDialog(mActivity.getString(R.string.card_has_expried),
                                    mActivity.getString(R.string.to_parking_lot_charge),
                                    mActivity.getString(R.string.know_the));
                            break;
                        case SUPPORT_EXPIRED_RECHARGE:
                            CardRenewalActivity.actionActivity(mActivity, parkingCardDTO, parkingLotDTO.getInvoiceTypeFlag(), parkingLotDTO);
                            break;
                    }


                }
            }


        }
    }

    /**
     * A single button with no listener, which just closes the dialog.
     */
    private void showTipDialog(String title, String content, String btnName) {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(btnName, null)
                .create();
        dialog.show();
    }

    /**
     * Cancel closes the dialog; confirm opens the card application screen for the given lot.
     */
    private void applyCardDialog(ParkingLotDTO dto) {

        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.dialog_open_card_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.dialog_open_card_confirm_tips, (DialogInterface dialog1, int which) -> {
                    ApplyCardChooseActivity.actionActivity(mActivity, dto);
                })
                .create();
        dialog.show();
    }


}
