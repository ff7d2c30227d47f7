package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkConstants;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.AttachmentDescriptor;
import com.taltevo.parking.rest.parking.ParkingContentType;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingRequestContentType;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.io.File;
import java.util.ArrayList;

/**
 * One step of a card application per licence the lot wants ("licenses" in the form bundle,
 * "index" counts from 1): the user picks a photo of the licence, it is uploaded, and the next
 * licence follows; after the last one the application is sent with all photos.
 */
public class UploadLicenseActivity extends BaseFragmentActivity implements UploadRestCallback {

    /**
     * onActivityResult ignores every result whose request code is not this one.
     */
    private static final int REQUEST_CODE_PICK = 1;

    private Bundle mBundle;
    private ArrayList<String> mLicenses;
    private int mIndex;
    private ArrayList<AttachmentDescriptor> mCertificates;
    /**
     * This is the path handed to the picker. onActivityResult uploads only if a file exists at
     * this path when the picker returns.
     */
    private String mImagePath;
    private Button mBtnSubmit;

    /**
     * certificates are the licence photos of the earlier steps (null on the first).
     */
    public static void actionActivity(Activity activity, Bundle bundle, ArrayList<AttachmentDescriptor> certificates) {
        Intent intent = new Intent(activity, UploadLicenseActivity.class);
        intent.putExtras(bundle);
        // The list travels through the intent as a JSON string. Null is sent as an empty list, so
        // every later step gets a list to append to.
        intent.putExtra("certificates", GsonHelper.toJson(certificates == null ? new ArrayList<AttachmentDescriptor>() : certificates));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        // An empty bundle stands in for missing extras so the reads below return defaults instead
        // of failing.
        mBundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mLicenses = mBundle.getStringArrayList("licenses");
        // Without "index" this is the first step.
        mIndex = mBundle.getInt("index", 1);
        mCertificates = GsonHelper.fromJson(getIntent().getStringExtra("certificates"),
                new com.google.gson.reflect.TypeToken<ArrayList<AttachmentDescriptor>>() { }.getType());
        if (mCertificates == null) {
            mCertificates = new ArrayList<>();
        }
        // Missing licences, or an index outside 1..size, give an empty title rather than an
        // exception. For example, index 2 of [A, B, C] gives "B".
        String license = mLicenses != null && mIndex >= 1 && mIndex <= mLicenses.size() ? mLicenses.get(mIndex - 1) : "";
        setTitle(license);

        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        StringBuilder text = new StringBuilder("请上传").append(license).append("照片");
        // The counter is appended only when progress_visible is exactly View.VISIBLE and licences
        // exist, e.g. "(2/3)".
        if (mBundle.getInt("progress_visible", View.GONE) == View.VISIBLE && mLicenses != null) {
            text.append("（").append(mIndex).append("/").append(mLicenses.size()).append("）");
        }
        tvContent.setText(text);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setText("选择照片");
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The timestamp gives every pick its own temp file.
                File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_license_" + System.currentTimeMillis() + ".jpg");
                mImagePath = file.toString();
                PicturePicker.action(UploadLicenseActivity.this, REQUEST_CODE_PICK, PicturePicker.TYPE.TYPE_ALBUM, 600, 400, 3, 2, mImagePath);
            }
        });
        // Every step listens for this broadcast, so all steps left in the back stack close once
        // the application is sent. The receiver is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, new IntentFilter(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the button enabled and uploads nothing.
        if (requestCode != REQUEST_CODE_PICK || resultCode != RESULT_OK) {
            return;
        }
        // If no file exists at the path, there is nothing to upload and the button stays enabled.
        if (mImagePath == null || !new File(mImagePath).exists()) {
            return;
        }
        showProgress();
        // Disabled so a second pick can't start a parallel upload. It is enabled again on failure,
        // on an empty response, or when the application request ends.
        mBtnSubmit.setEnabled(false);
        new UploadRequest(this, mImagePath, this).call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // An empty response counts as a failure, but no toast is shown.
        if (response == null || response.getResponse() == null) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
            return;
        }
        // Each photo becomes a TRAVEL_LICENSE image attachment carrying the uri and url the server
        // returned.
        AttachmentDescriptor desc = new AttachmentDescriptor();
        desc.setInformationType(ParkingRequestContentType.TRAVEL_LICENSE.getCode());
        desc.setContentType(ParkingContentType.IMAGE.getCode());
        desc.setContentUri(response.getResponse().getUri());
        desc.setContentUrl(response.getResponse().getUrl());
        mCertificates.add(desc);

        // With 3 licences, steps 1 and 2 open the next step and step 3 sends the application.
        // Without a licence list, the application is sent after the first photo. This step stays
        // open under the next one until the finish broadcast.
        if (mLicenses != null && mIndex < mLicenses.size()) {
            hideProgress();
            // The bundle is copied so this step keeps its own index.
            Bundle next = new Bundle(mBundle);
            next.putInt("index", mIndex + 1);
            actionActivity(this, next, mCertificates);
            return;
        }
        ParkingLotDTO lot = GsonHelper.fromJson(mBundle.getString("json"), ParkingLotDTO.class);
        // addressId is passed only when it was stored as a Long; anything else becomes null.
        Object addressId = mBundle.getSerializable("addressId");
        // The button stays disabled until onStateChanged reports QUIT or DONE. invoiceType is null
        // when the key is absent, not 0.
        mHandler.requestParkingCard(lot == null ? null : lot.getId(),
                mBundle.getString("plateNumber"),
                mBundle.getString("name"),
                mBundle.getLong("carSeriesId", 0),
                mBundle.getString("carSeriesName"),
                mBundle.getString("carBrand"),
                mBundle.getString("carColor"),
                mBundle.getString("cardTypeId"),
                mBundle.getLong("organizationId", 0),
                mBundle.getString("organizationName"),
                addressId instanceof Long ? (Long) addressId : null,
                mBundle.containsKey("invoiceType") ? mBundle.getLong("invoiceType") : null,
                mCertificates,
                "",
                lot == null ? null : lot.getOwnerId(),
                mBundle.getLong("referId", 0));
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorMessage) {
        // After a failure the user can pick again and sees the server's message.
        hideProgress();
        mBtnSubmit.setEnabled(true);
        ToastManager.showToastShort(this, errorMessage);
    }

    /**
     * Sends the card application and routes its progress and outcome to this screen.
     */
    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // QUIT and DONE both end the request, so the button is restored either way.
            if (state == RestRequestBase.RestState.QUIT || state == RestRequestBase.RestState.DONE) {
                hideProgress();
                mBtnSubmit.setEnabled(true);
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
            showProgress();
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            Long flowCaseId = null;
            // The flow case id is read only from the card application response. Otherwise null is
            // passed and the extra is left out.
            if (request.getId() == REQUEST_PARKING_CARD_REQUEST_ID && ((ParkingRequestParkingCardRestResponse) response).getResponse() != null) {
                flowCaseId = ((ParkingRequestParkingCardRestResponse) response).getResponse().getFlowCaseId();
            }
            // The success page gets View.GONE (no step line). The broadcast that follows closes
            // every licence step, including this one.
            UploadSuccessActivity.actionActivity(UploadLicenseActivity.this, mBundle, View.GONE, flowCaseId);
            LocalBroadcastManager.getInstance(UploadLicenseActivity.this).sendBroadcast(new Intent(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    private final BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver);
    }
}
