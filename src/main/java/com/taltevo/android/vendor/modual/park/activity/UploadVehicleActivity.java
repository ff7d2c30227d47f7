/*
 * Collects two photos of a vehicle's travel licence, uploads both, then files a car verification
 * request built from the JSON-encoded DTO passed in by actionActivity. Tapping a container records
 * which side is being captured in mRequestCode, and the bottom dialog, the permission callbacks
 * and onActivityResult all read that field to pick the target path. Each pick first saves the old
 * path in a mPrev field, so a cancelled or empty result can restore it. Confirm starts both
 * uploads at once, and imgCount counts down their completions. When it reaches zero, mHandler
 * sends the verification request, and a response with a flow case id opens ApplyCompleteActivity
 * and closes this screen.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.AttestationStatusEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.AttachmentDescriptor;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.parking.rest.parking.ParkingCarVerificationType;
import com.taltevo.parking.rest.parking.ParkingContentType;
import com.taltevo.parking.rest.parking.ParkingRequestContentType;
import com.taltevo.parking.rest.parking.parking.ParkingRequestCarVerificationRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UploadVehicleActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {

    private static final String TAG = UploadVehicleActivity.class.getSimpleName();

    /**
     * Activity request codes passed to PicturePicker; onActivityResult uses them to tell the front
     * result from the back one.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;

    /**
     * These match the ids given to the dialog items (0 for camera, 1 for album), which is how
     * AvatarListener tells the two choices apart.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private BottomDialog mFrontBottomDialog;
    private BottomDialog mBackBottomDialog;

    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private TextView mTvFront;
    private TextView mTvBack;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private SubmitMaterialButton mBtnConfirm;

    private ParkingCarVerificationDTO mDTO;
    private String mFrontImagePath;
    private String mBackImagePath;
    /**
     * Paths held just before the latest pick started; they are restored when that pick is
     * cancelled or yields no file.
     */
    private String mPrevFrontImagePath;
    private String mPrevBackImagePath;
    /**
     * Upload results for the current submission, in completion order rather than front/back order;
     * confirm clears it before each run.
     */
    private ArrayList<AttachmentDescriptor> attachments = new ArrayList<>();
    /**
     * Uploads still outstanding; each successful onUploadComplete decrements it, and the request
     * fires at zero.
     */
    private int imgCount = 2;
    /**
     * Which side the open dialog and the pending pick belong to; set on each container tap and
     * read after permission or picker round trips.
     */
    private int mRequestCode;

    public static void actionActivity(Context context, String dataJson){
        Intent intent = new Intent(context, UploadVehicleActivity.class);
        intent.putExtra("json", dataJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_vehicle);

        String dataJson = getIntent().getStringExtra("json");
        // The DTO supplies the lot, plate, owner and car fields sent with the verification
        // request.
        mDTO = GsonHelper.fromJson(dataJson, ParkingCarVerificationDTO.class);

        AppManager.addActivity(this);
        initView();
        initListener();
    }

    private void initView() {
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_next_step);
    }

    private void initListener() {
        mFrontContainer.setOnClickListener(new MildClickListener(){
            @Override
            public void onMildClick(View v) {
                // Set before show() so the shared AvatarListener and later callbacks target the
                // front path.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                // Each dialog is built once and reused for later taps.
                if(mFrontBottomDialog == null){
                    ArrayList<BottomDialogItem> dataList = new ArrayList<BottomDialogItem>();
                    dataList.add(new BottomDialogItem(1, R.string.picture_album));
                    dataList.add(new BottomDialogItem(0, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadVehicleActivity.this, dataList, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener(){
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if(mBackBottomDialog == null){
                    ArrayList<BottomDialogItem> dataList = new ArrayList<BottomDialogItem>();
                    dataList.add(new BottomDialogItem(1, R.string.picture_album));
                    dataList.add(new BottomDialogItem(0, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadVehicleActivity.this, dataList, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });



        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Both sides must be picked before anything is uploaded.
                if(Utils.isNullString(mFrontImagePath)){

                    ToastManager.show(UploadVehicleActivity.this, "请上传行驶证主页照");
                    return;
                }

                if(Utils.isNullString(mBackImagePath)){
                    ToastManager.show(UploadVehicleActivity.this, "请上传行驶证副页照");
                    return;
                }

                showProgress(getString(R.string.uploading));
                // Resetting here lets a retry after a failed or partial run count two fresh
                // completions.
                imgCount = 2;
                attachments.clear();
                UploadRequest frontRequest = new UploadRequest(UploadVehicleActivity.this, mFrontImagePath, UploadVehicleActivity.this);
                frontRequest.setNeedCompress(false);
                // The two uploads run concurrently and both report to this activity's
                // UploadRestCallback methods.
                frontRequest.call();
                UploadRequest backRequest = new UploadRequest(UploadVehicleActivity.this, mBackImagePath, UploadVehicleActivity.this);
                backRequest.setNeedCompress(false);
                backRequest.call();
            }

        });


    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The codes match those passed to requestPermissions in AvatarListener, 4 for camera and 2
        // for storage, so a grant resumes the pick that asked for it, with the path chosen there.
        switch (requestCode) {
            case 4:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400,3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath );
                break;
            case 2:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400,3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath );
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils handles the results it recognises and routes them to onPermissionGranted
        // or onPermissionDenied; anything else goes to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current preview, hint and image path as they were.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CODE_FRONT_IMAGE) {
                mFrontImagePath = mPrevFrontImagePath;
            } else if (requestCode == REQUEST_CODE_BACK_IMAGE) {
                mBackImagePath = mPrevBackImagePath;
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_FRONT_IMAGE:
                // A successful result can still leave no file at the new path, so the old path is
                // restored and the preview is left unchanged.
                if (mFrontImagePath == null || !new File(mFrontImagePath).exists()) {
                    mFrontImagePath = mPrevFrontImagePath;
                    return;
                }
                // The image is decoded against the display size before it is shown.
                Bitmap frontBitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mFrontImagePath));
                mImgFront.setImageBitmap(frontBitmap);
                mImgFront.setVisibility(View.VISIBLE);
                // The hint text is hidden once a preview is present.
                mTvFront.setVisibility(View.GONE);
                break;
            case REQUEST_CODE_BACK_IMAGE:
                if (mBackImagePath == null || !new File(mBackImagePath).exists()) {
                    mBackImagePath = mPrevBackImagePath;
                    return;
                }
                Bitmap backBitmap = ImageUtils.decodeFile(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight(), new File(mBackImagePath));
                mImgBack.setImageBitmap(backBitmap);
                mImgBack.setVisibility(View.VISIBLE);
                mTvBack.setVisibility(View.GONE);
                break;
            default:
                // Request codes other than the two sides go to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Shared by both dialogs; mRequestCode, not the dialog instance, decides which side it
     * updates.
     */
    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the dialog's cancel item
            if (item.id == 65536) {
                return;
            }
            // A new timestamped temp file is used for each pick, so the picker never writes over
            // the file behind the current preview.
            File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    // The old path is kept first so that onActivityResult can roll back if this
                    // pick does not produce a file.
                    mPrevFrontImagePath = mFrontImagePath;
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mPrevBackImagePath = mBackImagePath;
                    mBackImagePath = file.toString();
                    break;
            }
            if (item.id == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(UploadVehicleActivity.this)) {
                    // Without the permission the pick waits for onPermissionGranted with code 4,
                    // which reopens the camera with the path set above.
                    PermissionUtils.requestPermissions(UploadVehicleActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                } else {
                    PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 600, 400,3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath );
                }
            } else if (item.id == INDEX_ALBUM) {
                if (!PermissionUtils.hasPermissionForStorage(UploadVehicleActivity.this)) {
                    PermissionUtils.requestPermissions(UploadVehicleActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                } else {
                    PicturePicker.action(UploadVehicleActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 600, 400,3, 2, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath );
                }
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides the progress but does not decrement imgCount, so the verification
        // request is not sent for this submission.
        if (response == null) {
            hideProgress();
            return;
        }

        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();

        AttachmentDescriptor desc = new AttachmentDescriptor();
        // Both sides are tagged with the same information type, so the server sees two travel
        // licence images and no front or back marker.
        desc.setInformationType(ParkingRequestContentType.TRAVEL_LICENSE.getCode());
        desc.setContentType(ParkingContentType.IMAGE.getCode());
        desc.setContentUri(uri);
        desc.setContentUrl(url);
        attachments.add(desc);

        imgCount--;
        ELog.d(TAG,"imgCount:"+imgCount);

        // Example: after confirm imgCount is 2, the first completion brings it to 1, and the
        // second brings it to 0 and sends the request with both attachments.
        if(imgCount == 0){
            mHandler.requestCarVerification(mDTO.getParkingLotId(), mDTO.getPlateNumber(), mDTO.getPlateOwnerName(), attachments, ParkingCarVerificationType.AUTHORIZED.getCode(), mDTO.getCarBrand(), mDTO.getCarSerieName(), mDTO.getCarSerieId(),mDTO.getOwnerId());
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorMessage) {
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }


    /**
     * Created at construction, before onCreate, and used only once both uploads finish; its states
     * drive the confirm button and the progress display.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state){
            switch (state){
                case RUNNING:
                    mBtnConfirm.updateState(2);
                    break;
                case QUIT:
                case DONE:
                    mBtnConfirm.updateState(1);
                    hideProgress();
                    // The count is reset after each finished or quit request so that a
                    // resubmission starts from two.
                    imgCount = 2;
                    break;
            }
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void call(Request request) {
            // Requests built by the handler run through the activity's executeRequest.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            mBtnConfirm.updateState(1);
            hideProgress();
            // Resets the button and progress and returns false.
            return false;
        }
    };

    private void onRequestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
        // The cast assumes the only request sent through mHandler is the car verification request.
        ParkingRequestCarVerificationRestResponse response = (ParkingRequestCarVerificationRestResponse) restResponse;

        ParkingCarVerificationDTO carVerificationDTO = response.getResponse();
        // Without a flow case id the screen stays open and nothing is posted.
        if(carVerificationDTO != null && carVerificationDTO.getFlowCaseId() !=null){
            ApplyCompleteActivity.actionActivity(this, carVerificationDTO.getFlowCaseId());
            AttestationStatusEvent event = new AttestationStatusEvent(ParkingCarVerificationStatus.AUDITING.getCode());
            // Listeners get the auditing status before this screen closes.
            EventBus.getDefault().post(event);
            finish();
        }

    }



}
