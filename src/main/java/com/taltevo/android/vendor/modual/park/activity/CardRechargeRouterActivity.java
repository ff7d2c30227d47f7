/*
 * Decides which page a user reaches to recharge a parking month card. It reads the plate, lot,
 * community and invoice flag from the intent, shows a loading view and fires two requests at once:
 * one lists the community's parking lots, the other fetches the plate's cards. Each response lands
 * in the handler's onComplete, which stores the matching lot or the single card in a field; only
 * once both are filled, in whichever order they arrive, does updateDto route by card status. A
 * normal card opens CardRechargeActivity and a recharge-allowed expired card opens
 * CardRenewalActivity, both finishing this page; a plain expired card shows a dialog that closes
 * it.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingCardStatus;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCardsRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingLotsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CardRechargeRouterActivity extends BaseFragmentActivity implements UiProgress.Callback {
    private UiProgress mProgress;
    private Long namesapceId;
    private Long communityId;
    private Long parkingLotId;
    private Long organizationId;
    private Long familyId;
    private String mPlateNumber;
    /**
     * Read with getByte, so a missing extra becomes 0; it is passed unchanged to the next page.
     */
    private Byte mInvoiceTypeFlag;

    /**
     * The two request results; routing waits until both are non-null.
     */
    private ParkingLotDTO mParkingLotDTO;
    private ParkingCardDTO parkingCardDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain fl_resource_transfer_root, which initView attaches the progress
        // view to.
        setContentView(R.layout.fragment_resource_transfer_page);
        parseArguments();
        initView();

    }

    private void parseArguments(){
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so this page must always be launched with
        // extras.
        mPlateNumber = bundle.getString("plateNumber");
        mInvoiceTypeFlag = bundle.getByte("invoiceTypeFlag");
        namesapceId = bundle.getLong("namesapceId", 0);
        communityId = bundle.getLong("communityId", 0);
        // A missing lot id becomes 0, which matches only a lot whose id is 0; with no match
        // mParkingLotDTO stays null and routing does not happen.
        parkingLotId = bundle.getLong("parkingLotId", 0);
        organizationId = bundle.getLong("organizationId", 0);
        familyId = bundle.getLong("familyId", 0);

    }

    private void initView() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_resource_transfer_root);
        mProgress = new UiProgress(this, this);
        mProgress.attach(frameLayout, null);
        mProgress.loading();
        // Both requests go out without waiting on each other, so their responses may arrive in
        // either order.
        mHandler.listParkingLots(communityId);
        mHandler.getParkingCards(parkingLotId, mPlateNumber, communityId);


    }

    private void updateDto() {

        // A null status, or any status other than the three handled cases, routes nowhere and
        // leaves this page open.
        if (parkingCardDTO.getCardStatus() != null) {
            Byte status = parkingCardDTO.getCardStatus();

            switch (ParkingCardStatus.fromCode(status)) {
                // 月卡未过期

                case NORMAL:
                    CardRechargeActivity.actionActivity(this, parkingCardDTO, mInvoiceTypeFlag, mParkingLotDTO);
                    // Zero enter and exit animations keep the hand-off from this routing page to
                    // the next one from being animated.
                    overridePendingTransition(0, 0);
                    finish();

                    break;
                // 月卡已过期
                case EXPIRED:
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("该车月卡已过期，请联系管理处")
                            .setNegativeButton(R.string.button_confirm, new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog's only button closes this page, returning to
                                    // whatever launched it.
                                    finish();

                                }
                            })
                            .create()
                            .show();

                    break;
                // 月卡已过期但允许充值
                case SUPPORT_EXPIRED_RECHARGE:

                    CardRenewalActivity.actionActivity(this, parkingCardDTO, mInvoiceTypeFlag, mParkingLotDTO);
                    overridePendingTransition(0, 0);
                    finish();

                    break;
            }
        }

    }

    private void parseParkLots(ParkingListParkingLotsRestResponse response) {
        List<ParkingLotDTO> parkingLots = response.getResponse();
        if (parkingLots != null && !parkingLots.isEmpty())
            for (ParkingLotDTO parkingLotDTO : parkingLots) {
                //根据Id筛选出用户选中的车场
                Long lotId = parkingLotDTO.getId();
                // Long.equals compares values, not references; the first lot with a matching id is
                // kept.
                if (this.parkingLotId != null && this.parkingLotId.equals(lotId)) {
                    mParkingLotDTO = parkingLotDTO;
                    break;
                }
            }
    }

    private void parseParkingCards(RestRequestBase request, RestResponseBase response) {
        ParkingGetParkingCardsRestResponse restResponse = (ParkingGetParkingCardsRestResponse) response;
        List<ParkingCardDTO> parkingCardDTOS = restResponse.getResponse();
        if (CollectionUtils.isNotEmpty(parkingCardDTOS)) {
            // Only a list of exactly one card is accepted; an empty list or two or more cards
            // leave parkingCardDTO null, so updateDto is never reached.
            if (parkingCardDTOS.size() == 1) {
                parkingCardDTO = parkingCardDTOS.get(0);
            }
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Although declared after the methods, this is a field initializer, so the handler exists
     * before onCreate calls initView.
     */
    ParkHandler mHandler = new ParkHandler(CardRechargeRouterActivity.this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {

        }


        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {

            // Both requests report through this one callback, so the response's runtime type
            // decides which parser runs.
            if (response instanceof ParkingGetParkingCardsRestResponse) {
                parseParkingCards(request, response);
            } else if (response instanceof ParkingListParkingLotsRestResponse) {
                parseParkLots((ParkingListParkingLotsRestResponse) response);
            }

            // The first response only stores its field; the second fills the pair and triggers
            // routing, e.g. lots arrive first, then cards arrive and updateDto runs.
            if (mParkingLotDTO != null && parkingCardDTO != null) {
                mProgress.loadingSuccess();
                updateDto();
            }

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Any request error switches the progress view to its blocked-network state, carrying
            // the error code.
            mProgress.networkblocked(errorCode);
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                // A QUIT state switches the progress view to its no-network display; other states
                // are ignored.
                case QUIT:
                    mProgress.networkNo();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent request, int requestCode) {

        }
    };
}
