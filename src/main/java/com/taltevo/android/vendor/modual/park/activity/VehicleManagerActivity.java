package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.rest.DeleteCarVerificationRequest;
import com.taltevo.android.vendor.modual.park.view.VehicleManagementBanner;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.DeleteCarVerificationCommand;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarVerificationsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cars in a lot (/parking/listParkingCarVerifications) as cards: a car can be verified
 * (photos of its licence), removed, or a new one added.
 */
public class VehicleManagerActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    private Long mParkingLotId;
    private Long mOwnerId;
    private VehicleManagementBanner mBanner;
    private List<ParkingCarVerificationDTO> mVehicles = new ArrayList<>();
    private UiProgress mProgress;

    public static void actionActivity(Context context, Long parkingLotId, Long ownerId) {
        Intent intent = new Intent(context, VehicleManagerActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("ownerId", ownerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manager);
        setTitle("车辆管理");
        // The ids come back as the Long extras put by actionActivity. Missing extras leave them
        // null, and they are passed on to the list request as they are.
        mParkingLotId = (Long) getIntent().getSerializableExtra("parkingLotId");
        mOwnerId = (Long) getIntent().getSerializableExtra("ownerId");
        FrameLayout content = (FrameLayout) findViewById(R.id.layout_content);
        mBanner = new VehicleManagementBanner(this);
        // the banner adds its view to the container itself
        mBanner.getView(content);
        mBanner.setOnItemClickListener(new VehicleManagementBanner.OnItemClickListener() {
            @Override
            public void onMoreClick(final ParkingCarVerificationDTO dto) {
                new AlertDialog.Builder(VehicleManagerActivity.this)
                        .setMessage("删除该车辆？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteVehicle(dto);
                            }
                        })
                        .show();
            }

            @Override
            public void onAttestationClick(ParkingCarVerificationDTO dto) {
                // The card as JSON is what the licence upload works on.
                UploadVehicleActivity.actionActivity(VehicleManagerActivity.this, GsonHelper.toJson(dto));
            }

            // Tapping the vehicle type does nothing.
            @Override
            public void onVehicleTypeClick(ParkingCarVerificationDTO dto) {
            }

            @Override
            public void onAddVehicleClick(ParkingCarVerificationDTO dto) {
                // The add page gets the list as loaded last, as JSON; the tapped card is not used.
                AddVehicleActivity.actionActivity(VehicleManagerActivity.this, GsonHelper.toJson(mVehicles));
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here refreshes the cards on first show and after returning from the upload or
        // add pages.
        load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and data is handled. Other results are dropped.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // AddVehicleActivity's new plate goes on to the licence upload, which sends it for
            // verification in this lot
            ParkingCarVerificationDTO dto = new ParkingCarVerificationDTO();
            dto.setParkingLotId(mParkingLotId);
            dto.setOwnerId(mOwnerId);
            dto.setPlateNumber(data.getStringExtra("plateNumber"));
            dto.setCarBrand(data.getStringExtra("carBrand"));
            dto.setCarSerieName(data.getStringExtra("carSeriesName"));
            // A missing series id becomes 0.
            dto.setCarSerieId(data.getLongExtra("carSeriesId", 0));
            UploadVehicleActivity.actionActivity(this, GsonHelper.toJson(dto));
        }
    }

    private void load() {
        mProgress.loading();
        mHandler.listParkingCarVerifications(mParkingLotId, mOwnerId);
    }

    private void deleteVehicle(ParkingCarVerificationDTO dto) {
        // A null card sends no request, though the confirmation dialog showed.
        if (dto == null) {
            return;
        }
        DeleteCarVerificationCommand cmd = new DeleteCarVerificationCommand();
        // The owner type is always COMMUNITY. Owner, lot and plate come from the card, not from
        // the extras of this page.
        cmd.setOwnerType(com.taltevo.parking.rest.parking.ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(dto.getOwnerId());
        cmd.setParkingLotId(dto.getParkingLotId());
        cmd.setPlateNumber(dto.getPlateNumber());
        DeleteCarVerificationRequest request = new DeleteCarVerificationRequest(this, cmd);
        request.setRestCallback(this);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // A successful delete reloads the list instead of dropping the card locally.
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
        // A quit delete only closes the dialog and leaves the cards as they were.
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }

    /**
     * Serves only the list request. Deletion reports to this activity as RestCallback, so a quit
     * here shows the network-blocked page.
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

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ListParkingCarVerificationsResponse resp = ((ParkingListParkingCarVerificationsRestResponse) response).getResponse();
            // A missing response or list becomes empty. The page still shows content, so the
            // banner decides how no cars look.
            mVehicles = resp == null || resp.getRequests() == null ? new ArrayList<ParkingCarVerificationDTO>() : resp.getRequests();
            mBanner.bindData(mVehicles);
            mProgress.loadingSuccess();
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
     * Every retry (error, network blocked, empty) reloads the cars.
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
