/*
 * Home section for the owner's parking cards, driven by two requests. The first setData with a lot
 * list hides the section and asks for lots that support month cards; once answered, the section is
 * shown only if that list is non-empty, and then the owner's cards are requested and up to three
 * are passed to MyChargeCardBanner. getView must be called before any setData, as it creates the
 * banner. The two flags cache results so later calls skip requests unless a refresh is asked for.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.activity.MyChargeCardActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;
import com.taltevo.parking.rest.parking.parking.ParkingListMonthCardParkingLotsRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListOwnerCardsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MyChargeCardView extends BaseParkView {

    private LinearLayout mllAllCard;
    private MyChargeCardBanner mCardBanner;
    private List<ParkingLotDTO> parkingLotDTOList;
    private ParkingLotDTO parkingLotDTO;
    /**
     * Null until the month card lot response arrives, then true when any lot supports month cards.
     */
    private Boolean isHasParkingLotSupportRecharge;
    /**
     * Set once owner cards have loaded; later setData calls then keep the current banner.
     */
    private boolean isRequested;
    private boolean isRefresh;

    public MyChargeCardView(Activity activity) {
        super(activity);

    }


    @Override
    public View getView() {
        mView = mLayoutInflater.inflate(R.layout.view_my_charge_card, null);
        LinearLayout bannerView = mView.findViewById(R.id.ll_banner_container);
        mllAllCard = mView.findViewById(R.id.ll_all_card);
        mCardBanner = new MyChargeCardBanner(mActivity);
        mCardBanner.getView(bannerView);
        initListener();
        return mView;
    }

    private void initListener() {
        mllAllCard.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                MyChargeCardActivity.actionActivity(mActivity);

            }
        });
    }

    @Override
    public void setData(ParkingLotDTO dto) {
        // Until a response arrives, each call shows only the add tile and sends another owner card
        // request.
        if (!isRequested) {
            mCardBanner.bindData(null);
            mHandler.listOwnerCardsRequest();
        }


    }

    public void setData(List<ParkingLotDTO> list,
                        ParkingLotDTO parkingLotDTO) {
        setData(list, parkingLotDTO, false);
    }

    public void setData(List<ParkingLotDTO> list,
                        ParkingLotDTO parkingLotDTO, boolean isRefresh) {
        this.parkingLotDTOList = list;
        this.parkingLotDTO = parkingLotDTO;
        this.isRefresh = isRefresh;
        // Any call made before the lot response requests the lot list again instead of showing
        // data.
        if (isHasParkingLotSupportRecharge == null) {
            hideView();
            mHandler.listMonthCardParkingLotsRequest();
        } else {
            initData();
        }

    }

    private void initData() {
        if (isHasParkingLotSupportRecharge) {
            // A refresh clears isRequested so the setData call below fetches the owner cards
            // again.
            if (isRefresh) {
                isRequested = false;
            }
            mCardBanner.setParkingLotList(parkingLotDTOList);
            setData(parkingLotDTO);
            showView();
        } else {
            hideView();
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ParkingListOwnerCardsRestResponse) {
            isRequested = true;
            final List<ParkingOwnerCardDTO> dtos = ((ParkingListOwnerCardsRestResponse) response).getResponse().getParkingOwnerCardDTOList();
            List<ParkingOwnerCardDTO> homeBannerDTOS = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(dtos)) {
                //只显示三个月卡
                for (int i = 0; i < dtos.size() && i < 3; i++) {
                    homeBannerDTOS.add(dtos.get(i));
                }
            }
            mCardBanner.bindData(homeBannerDTOS);
        } else if (response instanceof ParkingListMonthCardParkingLotsRestResponse) {
            // A null or empty response leaves the section hidden.
            isHasParkingLotSupportRecharge = CollectionUtils.isNotEmpty(((ParkingListMonthCardParkingLotsRestResponse) response).getResponse());
            initData();
        }
    }

    /**
     * Requests go through the activity only when it is a BaseFragmentActivity; otherwise nothing
     * is sent. Progress and state hooks do nothing here.
     */
    private ParkHandler mHandler = new ParkHandler(mActivity) {
        @Override
        public void call(Request request) {
            if (mActivity != null) {
                if (mActivity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) mActivity).executeRequest(request);
                }
            }
        }

        @Override
        public void cancel(Request request) {
            if (mActivity != null) {
                if (mActivity instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) mActivity).executeCancel(request);
                }
            }
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    public Boolean getHasParkingLotSupportRecharge() {
        // Reads false while the lot response is still pending.
        return isHasParkingLotSupportRecharge == null ? false : isHasParkingLotSupportRecharge.booleanValue();
    }
}
