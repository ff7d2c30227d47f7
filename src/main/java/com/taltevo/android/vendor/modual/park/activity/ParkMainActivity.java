package com.taltevo.android.vendor.modual.park.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardChooseActivity;
import com.taltevo.android.vendor.modual.park.view.EmptyView;
import com.taltevo.android.vendor.modual.park.view.KeyboardView;
import com.taltevo.android.vendor.modual.park.view.MyChargeCardView;
import com.taltevo.android.vendor.modual.park.view.ParkLotView;
import com.taltevo.android.vendor.modual.park.view.ParkRouterView;
import com.taltevo.android.vendor.modual.park.view.TempCardRechargeView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ParkingFunctionEnum;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingLotsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Parking home (routes parking/query, park-service/parking-recharge, parking/index): the lots of
 * the current community (/parking/listParkingLots), the chosen lot with its free spaces, its
 * functions, the user's month cards and the fee payment of a car without card. The chosen lot is
 * remembered.
 */
public class ParkMainActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * Holds the id of the lot chosen last, read back in onComplete to preselect it.
     */
    private static final String PREF_PARKING_LOT_ID = "park_main_parking_lot_id";

    private UiProgress mProgress;
    private ParkLotView mParkLotView;
    private ParkRouterView mParkRouterView;
    private MyChargeCardView mMyChargeCardView;
    private TempCardRechargeView mTempCardRechargeView;
    private EmptyView mEmptyView;
    private List<ParkingLotDTO> mParkingLots = new ArrayList<>();
    private ParkingLotDTO mParkingLotDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_main);
        String displayName = getIntent().getStringExtra("displayName");
        // The title falls back to the default text when the extra is missing or empty.
        setTitle(TextUtils.isEmpty(displayName) ? "停车缴费" : displayName);

        // The order of addView is the order on screen: lot, functions, month cards, fee payment,
        // empty view.
        LinearLayout content = (LinearLayout) findViewById(R.id.layout_content);
        mParkLotView = new ParkLotView(this);
        content.addView(mParkLotView.getView());
        mParkRouterView = new ParkRouterView(this);
        content.addView(mParkRouterView.getView());
        mMyChargeCardView = new MyChargeCardView(this);
        content.addView(mMyChargeCardView.getView());
        KeyboardView keyboardView = new KeyboardView(this);
        // the keyboard's view first: the temp card view takes its keyboard from it
        ((FrameLayout) findViewById(R.id.layout_keyboard)).addView(keyboardView.getView());
        mTempCardRechargeView = new TempCardRechargeView(this, keyboardView);
        content.addView(mTempCardRechargeView.getView());
        mEmptyView = new EmptyView(this);
        content.addView(mEmptyView.getView());

        mParkLotView.setOnItemClickListener(new ParkLotView.OnItemClickListener() {
            @Override
            public void onUserCenterClick() {
                if (mParkingLotDTO != null) {
                    ParkUserCenterActivity.actionActivity(ParkMainActivity.this, mParkingLotDTO, true);
                }
            }

            @Override
            public void onParkingLotClick() {
                chooseParkingLot();
            }
        });
        mParkRouterView.setOnItemClickListener(new ParkRouterView.OnItemClickListener() {
            @Override
            public void onItemClick(Byte type) {
                onFunctionClick(type);
            }
        });

        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), findViewById(R.id.scroll_view));
        load();
    }

    private void load() {
        mProgress.loading();
        // Runs once from onCreate. A retry from a page state is the only reload.
        mHandler.listParkingLots(null);
    }

    private void chooseParkingLot() {
        // With one lot or none there is nothing to choose, so tapping the lot does nothing.
        if (mParkingLots.size() <= 1) {
            return;
        }
        // Names are built in list order, so the index of the tapped item is the index in
        // mParkingLots. A missing name shows as an empty item.
        String[] names = new String[mParkingLots.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mParkingLots.get(i).getName() == null ? "" : mParkingLots.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectParkingLot(mParkingLots.get(which));
                    }
                })
                .show();
    }

    /**
     * Every part of the page follows the chosen lot. The lot view and month card view also get the
     * whole list.
     */
    private void selectParkingLot(ParkingLotDTO dto) {
        mParkingLotDTO = dto;
        // A lot without id is shown but not remembered, and the id saved before stays.
        if (dto.getId() != null) {
            LocalPreferences.saveLong(this, PREF_PARKING_LOT_ID, dto.getId());
        }
        mParkLotView.setData(mParkingLots, dto);
        mParkRouterView.setData(dto);
        mMyChargeCardView.setData(mParkingLots, dto);
        mTempCardRechargeView.setData(dto);
        mEmptyView.setData(dto);
    }

    private void onFunctionClick(Byte type) {
        // Codes that map to no function, or a tap before any lot was chosen, are ignored.
        ParkingFunctionEnum function = ParkingFunctionEnum.fromCode(type);
        if (function == null || mParkingLotDTO == null) {
            return;
        }
        switch (function) {
            case APPLY_CARD:
                ApplyCardChooseActivity.actionActivity(this, mParkingLotDTO);
                break;
            case RECHARGE_FOR_OTHERS:
                AddChargeCardActivity.actionActivity(this);
                break;
            case VIP_RESERVATION:
                ParkOrderRecordActivity.actionActivity(this, mParkingLotDTO.getVipParkingUrl(), mParkingLotDTO.getOwnerId());
                break;
            // Functions not handled above only tell the user they are not open yet.
            default:
                ToastManager.showToastShort(this, "该功能暂未开放");
                break;
        }
    }

    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.QUIT) {
                mProgress.networkblocked();
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Responses of other requests through this handler are ignored.
            if (!(response instanceof ParkingListParkingLotsRestResponse)) {
                return;
            }
            List<ParkingLotDTO> lots = ((ParkingListParkingLotsRestResponse) response).getResponse();
            mParkingLots = lots == null ? new ArrayList<ParkingLotDTO>() : lots;
            // With no lots the empty state shows, and the lot chosen before, if any, stays in
            // mParkingLotDTO.
            if (mParkingLots.isEmpty()) {
                mProgress.loadingSuccessButEmpty(getString(R.string.not_parking_lot_tip));
                return;
            }
            // Falls back to the first lot when no listed lot has the saved id, e.g. after a lot
            // was removed or the community changed.
            long savedId = LocalPreferences.getLong(ParkMainActivity.this, PREF_PARKING_LOT_ID, 0L);
            ParkingLotDTO selected = mParkingLots.get(0);
            for (ParkingLotDTO dto : mParkingLots) {
                // getId() is a Long compared with a long, so it is unboxed and compared by value;
                // the null check keeps the unboxing from failing.
                if (dto.getId() != null && dto.getId() == savedId) {
                    selected = dto;
                    break;
                }
            }
            // The page is switched to content before the views are filled with the chosen lot.
            mProgress.loadingSuccess();
            selectParkingLot(selected);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.error(errorDescription);
            return true;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }
}
