/*
 * Shows the user's vehicles as swipeable pages in a ViewPager with a stripe indicator. With no
 * vehicles it shows a single add-vehicle page instead. Call getView before bindData, since
 * bindData uses the pager and indicator it creates. Clicks on a page's controls go to the
 * OnItemClickListener with the DTO of the pager's current page. Page-change callbacks keep the
 * indicator in step and switch the scroll animation speed between user drags and other scrolls.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ViewPagerUtils;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.common.TrueOrFalseFlag;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VehicleManagementBanner {

    /**
     * Scroll duration in milliseconds used while the user drags.
     */
    private final int DEFAULT_DURATION = 250;
    /**
     * Scroll duration in milliseconds for other page changes, also applied when the view is
     * created.
     */
    private final int AUTOSCROLL_DURATION = 450;

    private Activity mActivity;
    private LayoutInflater mInflater;

    private HorizontalStripeIndicator mIndicator;
    private ViewPager mViewPager;

    private List<ParkingCarVerificationDTO> mBanners;

    private OnItemClickListener listener;

    /**
     * True when bindData got no vehicles, so every page is the add-vehicle layout.
     */
    private boolean isAddVehicle;


    public VehicleManagementBanner(Activity activity) {
        mActivity = activity;
        // Without an activity the inflater stays null, and getView cannot be used.
        if (mActivity != null) {
            mInflater = LayoutInflater.from(mActivity);
        }
    }

    public View getView(ViewGroup container) {
        View view = mInflater.inflate(R.layout.banner_park_vehicle_management, container, false);
        mIndicator = (HorizontalStripeIndicator) view.findViewById(R.id.indicator);

        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_small));
        ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);

        initListener();
        container.addView(view);
        return view;
    }

    public void bindData(List<ParkingCarVerificationDTO> banners) {
        if (CollectionUtils.isNotEmpty(banners)) {
            mBanners = banners;
            isAddVehicle = false;
        } else {
            // A blank DTO stands in as the single add page, so the adapter, indicator and
            // getSelectDto still see one item.
            mBanners = new ArrayList<ParkingCarVerificationDTO>();
            mBanners.add(new ParkingCarVerificationDTO());
            isAddVehicle = true;
        }

        BannerAdapter adapter = new BannerAdapter(mActivity, mBanners);
        mViewPager.setAdapter(adapter);
        // Keeps all vehicle pages alive beside the current one; with one page this asks for 0,
        // which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(mBanners.size() - 1);

        mViewPager.setVisibility(View.VISIBLE);
        mIndicator.setCount(mBanners.size());
        // The indicator is hidden, but still takes space, for a single page.
        mIndicator.setVisibility(mIndicator.getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private class BannerAdapter extends PagerAdapter {

        private Context mContext;
        private List<ParkingCarVerificationDTO> mBannerDTOList;

        public BannerAdapter(Context context, List<ParkingCarVerificationDTO> bannerDTOList) {
            mContext = context;
            mBannerDTOList = bannerDTOList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mBannerDTOList == null ? 0 : mBannerDTOList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private ParkingCarVerificationDTO getItem(int position) {
            return CollectionUtils.isEmpty(mBannerDTOList) ? null : mBannerDTOList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page whenever the data set
            // changes.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            // Chosen per adapter from isAddVehicle, not per item, so all pages use the same
            // layout.
            if (isAddVehicle) {
                View itemView = View.inflate(mContext, R.layout.item_park_vehicle_add, null);
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(listener!= null ){
                            // Passes the blank placeholder DTO for this position.
                            listener.onAddVehicleClick(getItem(position));
                        }
                    }
                });
                container.addView(itemView);
                return itemView;
            } else {
                View itemView = View.inflate(mContext, R.layout.item_park_vehicle_management, null);
                updateUI(itemView, getItem(position));
                container.addView(itemView);
                return itemView;
            }
        }

        private void updateUI(View itemView, ParkingCarVerificationDTO parkingCarVerificationDTO) {
            TextView tvPlateNumber = (TextView) itemView.findViewById(R.id.tv_plate_number);
            ImageView ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
            TextView tvVehicleType = (TextView) itemView.findViewById(R.id.tv_vehicle_type);
            ImageView ivDefaultVehicle = (ImageView) itemView.findViewById(R.id.iv_default_vehicle);
            LinearLayout llVehicleAttestation = (LinearLayout) itemView.findViewById(R.id.ll_vehicle_attestation);
            ImageView ivAttestationStatus = (ImageView) itemView.findViewById(R.id.iv_attestation_status);


            // Null plate, brand and series become empty strings, so the text never contains
            // "null"; an empty brand shows the select-type prompt instead.
            String plateNumber = parkingCarVerificationDTO.getPlateNumber() == null ? "" : parkingCarVerificationDTO.getPlateNumber();
            String carBrand = parkingCarVerificationDTO.getCarBrand() == null ? "" : parkingCarVerificationDTO.getCarBrand();
            String carSerieName = parkingCarVerificationDTO.getCarSerieName() == null ? "" : parkingCarVerificationDTO.getCarSerieName();
            Byte status = parkingCarVerificationDTO.getStatus();
            Byte isDefault = parkingCarVerificationDTO.getDefaultCarFlag();

            // 车牌号
            tvPlateNumber.setText(ParkUtil.getPlateNumberStr(plateNumber));
            // 默认车辆标志位
            if (isDefault != null) {
                // The default badge shows only when the flag equals TRUE's code; null or any other
                // value hides it.
                ivDefaultVehicle.setVisibility(isDefault.byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? View.VISIBLE : View.GONE);
            } else {
                ivDefaultVehicle.setVisibility(View.GONE);
            }

            //车辆类型
            if (TextUtils.isEmpty(carBrand)) {
                tvVehicleType.setText(mContext.getString(R.string.please_select_vehicle_type));
                // The arrow marks the type as selectable and is removed once a brand is shown.
                tvVehicleType.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.parking_car_management_arrow_icon), null);
                tvVehicleType.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 4));
            } else {
                tvVehicleType.setText(carBrand + " " + carSerieName);
                tvVehicleType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            //车辆认证状态
            ParkingCarVerificationStatus carVerificationStatus = ParkingCarVerificationStatus.fromCode(status);
            // Under review and verified show a status tag and hide the verify link; any other
            // status shows the link and hides the tag.
            switch (carVerificationStatus) {
                case AUDITING:
                    ivAttestationStatus.setImageResource(R.drawable.parking_car_management_under_review_tag);
                    ivAttestationStatus.setVisibility(View.VISIBLE);
                    llVehicleAttestation.setVisibility(View.GONE);
                    break;
                case SUCCEED:
                    ivAttestationStatus.setImageResource(R.drawable.parking_car_management_verified_tag);
                    ivAttestationStatus.setVisibility(View.VISIBLE);
                    llVehicleAttestation.setVisibility(View.GONE);
                    break;
                default:
                    llVehicleAttestation.setVisibility(View.VISIBLE);
                    ivAttestationStatus.setVisibility(View.GONE);
                    break;
            }

            //set listener
            ivMore.setOnClickListener(mildClickListener);
            llVehicleAttestation.setOnClickListener(mildClickListener);
            tvVehicleType.setOnClickListener(mildClickListener);
            ivAttestationStatus.setOnClickListener(mildClickListener);
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {

                // The DTO comes from the pager's current item, not from the page whose view was
                // clicked.
                ParkingCarVerificationDTO dto = getSelectDto();
                if (view.getId() == R.id.iv_more) {
                    if (listener != null) {
                        listener.onMoreClick(dto);
                    }
                } else if (view.getId() == R.id.ll_vehicle_attestation ||
                        view.getId() == R.id.iv_attestation_status) {
                    if (listener != null) {
                        listener.onAttestationClick(dto);
                    }

                } else if (view.getId() == R.id.tv_vehicle_type) {
                    if (listener != null) {
                        listener.onVehicleTypeClick(dto);
                    }
                }
            }

        };
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean mDragByUser = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (CollectionUtils.isNotEmpty(mBanners)) {
                    // Page count equals mBanners.size(), so the modulo leaves the position
                    // unchanged and only guards the range.
                    mIndicator.setCurrentIndex(position % mBanners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling leaves mDragByUser as it was, so a released drag finishes at 250 ms;
                // for example DRAGGING sets 250 ms, SETTLING keeps it, and IDLE restores 450 ms.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        mDragByUser = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mDragByUser = true;
                        break;
                }

                if (mDragByUser) {
                    ViewPagerUtils.setDuration(mViewPager, DEFAULT_DURATION);
                } else {
                    ViewPagerUtils.setDuration(mViewPager, AUTOSCROLL_DURATION);
                }
            }
        });
    }

    public int getSelectPosition() {
        return mViewPager.getCurrentItem();
    }

    public ParkingCarVerificationDTO getSelectDto() {
        // Uses the current pager index into mBanners; in add mode this returns the blank
        // placeholder.
        return mBanners.get(getSelectPosition());
    }

    public interface OnItemClickListener {
        void onMoreClick(ParkingCarVerificationDTO dto);

        void onAttestationClick(ParkingCarVerificationDTO dto);

        void onVehicleTypeClick(ParkingCarVerificationDTO dto);

        void onAddVehicleClick(ParkingCarVerificationDTO dto);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
