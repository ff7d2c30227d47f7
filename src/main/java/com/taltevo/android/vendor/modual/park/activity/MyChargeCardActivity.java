package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.adapter.MyRechargeCardAdapter;
import com.taltevo.android.vendor.modual.park.rest.DeleteOwnerCardRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.DeleteOwnerCardCommand;
import com.taltevo.parking.rest.parking.ListOwnerCardsResponse;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;
import com.taltevo.parking.rest.parking.parking.ParkingListOwnerCardsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The month cards the user added (/parking/listOwnerCards): a card can be recharged or, from its
 * menu, removed from the list (/parking/deleteOwnerCard).
 */
public class MyChargeCardActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    private MyRechargeCardAdapter mAdapter;
    private UiProgress mProgress;

    /**
     * The only entry point; the activity takes no extras.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyChargeCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_charge_card);
        setTitle("我的月卡");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyRechargeCardAdapter();
        mAdapter.setOnItemClickListener(new MyRechargeCardAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(final ParkingOwnerCardDTO dto) {
                new AlertDialog.Builder(MyChargeCardActivity.this)
                        .setMessage("移除该月卡？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCard(dto);
                            }
                        })
                        .show();
            }

            @Override
            public void onChargeClick(ParkingOwnerCardDTO dto) {
                // Recharging needs the card itself. The lot may be missing, and then both the
                // invoice type flag and the lot are passed as null.
                if (dto == null || dto.getParkingCardDTO() == null) {
                    return;
                }
                CardRechargeActivity.actionActivity(MyChargeCardActivity.this, dto.getParkingCardDTO(),
                        dto.getParkingLotDTO() == null ? null : dto.getParkingLotDTO().getInvoiceTypeFlag(), dto.getParkingLotDTO());
            }
        });
        recyclerView.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads here rather than in onCreate, so it is fetched on first show and again on
        // every return, e.g. after a recharge.
        load();
    }

    private void load() {
        mProgress.loading();
        mHandler.listOwnerCardsRequest();
    }

    private void deleteCard(ParkingOwnerCardDTO dto) {
        // A row without a card sends no request. The confirmation dialog still showed.
        ParkingCardDTO card = dto == null ? null : dto.getParkingCardDTO();
        if (card == null) {
            return;
        }
        DeleteOwnerCardCommand cmd = new DeleteOwnerCardCommand();
        // The server finds the card by owner type, owner id, lot id and plate, all taken from the
        // card as the list returned it.
        cmd.setOwnerType(card.getOwnerType());
        cmd.setOwnerId(card.getOwnerId());
        cmd.setParkingLotId(card.getParkingLotId());
        cmd.setPlateNumber(card.getPlateNumber());
        DeleteOwnerCardRequest request = new DeleteOwnerCardRequest(this, cmd);
        request.setRestCallback(this);
        // Deletion uses the blocking progress dialog, while the list uses the page states of
        // mProgress.
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A successful delete refreshes the whole list instead of dropping the row locally.
        hideProgress();
        load();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A quit delete only closes the dialog. The list and its page state stay as they were.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }

    /**
     * Serves only the list request. Deletion reports to this activity as RestCallback, so a quit
     * here means the list did not load and the page shows the network-blocked state.
     */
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

        // Left empty because loading shows as the page state of mProgress, not as a dialog.
        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // The cast assumes only the list response reaches this handler.
            ListOwnerCardsResponse resp = ((ParkingListOwnerCardsRestResponse) response).getResponse();
            // A missing response or list is treated as empty, so the empty state shows instead of
            // a failure.
            List<ParkingOwnerCardDTO> list = resp == null || resp.getParkingOwnerCardDTOList() == null
                    ? new ArrayList<ParkingOwnerCardDTO>() : resp.getParkingOwnerCardDTOList();
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
            // Only an empty list shows the empty state; the adapter is cleared first.
            if (list.isEmpty()) {
                mProgress.loadingSuccessButEmpty(getString(R.string.load_data_empty_default_content));
            } else {
                mProgress.loadingSuccess();
            }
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

    /**
     * Every retry (error, network blocked, empty) fetches the list again.
     */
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
