/*
 * Shows the access-control settings screen: a shake-to-open switch with its chosen door, the face
 * photo sync status, and entries to keys, open-door records, temporary authorizations and, when
 * the server allows, statistics. onCreate registers the door-list observer before initView, which
 * restores the saved shake config, starts a privilege request and observes the face status.
 * mMacAddress, mDoorName and mDataList are shared between the switch listener, showSavedDeviceName
 * and onActivityResult, so the door label can be filled by whichever of the stored config, the
 * loaded door list or the chooser result is ready. Turning the switch saves the config locally,
 * posts it to the server and hands it to ShakeController.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest;
import com.taltevo.aclink.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.FaceSyncStatus;
import com.taltevo.aclink.rest.aclink.UpdateShakeOpenDoorRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.common.viewmodel.AclinkModelViewModel;
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity;
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel;
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeController;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Screen state lives in the fields below; network calls go through executeRequest from
 * BaseFragmentActivity.
 */
public class AclinkSettingActivity extends BaseFragmentActivity{

    private LinearLayout mLayoutSettingShake;
    private SwitchCompat mShake;
    private TextView mTvDevice;
    private TextView mTvSettingShakeTips;
    private LinearLayout mLayoutShakeSwitch;
    private LinearLayout mLayoutMyKey;
    private TextView mTvOpenDoorRecords;
    private TextView mTvTempAuthRecords;
    private TextView mTvStatistics;
    private LinearLayout mLayoutSettingFace;
    private ContentLoadingProgressBar mProgressBar;

    /**
     * Hardware id of the shake device; restored from the saved ShakeConfig or set by the chooser
     * result.
     */
    private String mMacAddress;
    /**
     * Set only by the device chooser result, so it is empty after a fresh start until a door is
     * picked.
     */
    private String mDoorName;
    /**
     * True while a shake-status upload is in flight; both callbacks of that request reset it.
     */
    private boolean isRequesting = false;
    /**
     * Doors the user can open; each non-empty delivery from the model observer is appended, and
     * the list is sent to the chooser as JSON.
     */
    private ArrayList<DoorAuthLiteDTO> mDataList = new ArrayList<>();
    /**
     * Latest shake-status request, kept so that a newer toggle can cancel it.
     */
    private UpdateShakeOpenDoorRequest request;
    private TextView mTxtFaceStatus;

    /**
     * Starts the screen with no extras; everything it shows is loaded from cache or the server.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AclinkSettingActivity.class);
        context.startActivity(intent);
    }


    /**
     * One listener for every clickable row, dispatched by view id.
     */
    MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_setting_shake) {
                //选择摇一摇开门设备
                ShakeDeviceChooseActivity.actionActivityForResult(AclinkSettingActivity.this, GsonHelper.toJson(mDataList), 1);
            } else if (id == R.id.layout_shake_switch) {
                // Flipping the switch here fires its checked-change listener, which does the
                // saving and uploading.
                mShake.setChecked(!mShake.isChecked());
            } else if (id == R.id.layout_setting_face) {
                //人脸图片
                FaceActivity.actionActivity(AclinkSettingActivity.this,getString( R.string.aclink_settings_face_label));
            } else if (id == R.id.layout_my_key) {
                //我的钥匙
                TopKeyActivity.actionActivity(AclinkSettingActivity.this);
            } else if (id == R.id.tv_open_door_records) {
                //开门记录
                OpenDoorRecordActivity.actionActivity(AclinkSettingActivity.this);
            } else if (id == R.id.tv_temp_auth_records) {
                //临时授权列表
                TempAuthRecordActivity.actionActivity(AclinkSettingActivity.this, DoorAuthType.TEMPERATE.getCode());
            } else if (id == R.id.tv_statistics) {
                AclinkStatisticsActivity.actionActivity(AclinkSettingActivity.this);
            }
        }
    };

    /**
     * parseArguments runs before initView, but LiveData delivers to a lifecycle owner only once it
     * is started, so its observer sees mShake and mTvDevice already assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_access_control_main_setting);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        parseArguments();
        initView();
    }

    private void parseArguments() {
        //获取门禁列表
        AclinkModelViewModel aclinkModelViewModel = ViewModelProviders.of(this).get(AclinkModelViewModel.class);
        // When the door list arrives and the switch is on with no chooser result yet, the saved
        // device name is looked up in it.
        aclinkModelViewModel.getObservableModels(this, null).observe(this, it -> {
            if(CollectionUtils.isNotEmpty(it.doorAuthLiteDTOs)){
                this.mDataList.addAll(it.doorAuthLiteDTOs);
                if (mShake.isChecked() && Utils.isNullString(mDoorName)) {
                    showSavedDeviceName();
                }
            }
        });
    }

    private void initView() {
        mLayoutSettingShake = findViewById(R.id.layout_setting_shake);
        mShake = findViewById(R.id.switch_accesscontrol_shake);
        mTvDevice = findViewById(R.id.tv_device);
        mTvSettingShakeTips = findViewById(R.id.tv_setting_shake_tips);
        mLayoutShakeSwitch = findViewById(R.id.layout_shake_switch);
        mLayoutMyKey = findViewById(R.id.layout_my_key);
        mTvOpenDoorRecords = findViewById(R.id.tv_open_door_records);
        mTvTempAuthRecords = findViewById(R.id.tv_temp_auth_records);
        mTvStatistics = findViewById(R.id.tv_statistics);
        mLayoutSettingFace = findViewById(R.id.layout_setting_face);
        mTxtFaceStatus = findViewById(R.id.tv_face_status);

        mProgressBar = findViewById(R.id.progressBar);
        // MULTIPLY tints the spinner with the theme color.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.sdk_color_114), PorterDuff.Mode.MULTIPLY);
        // The spinner stays up until the first face status arrives, or until a request quits while
        // offline.
        mProgressBar.show();

        mLayoutSettingShake.setOnClickListener(mildClickListener);
        mLayoutShakeSwitch.setOnClickListener(mildClickListener);
        mLayoutSettingFace.setOnClickListener(mildClickListener);
        mTvOpenDoorRecords.setOnClickListener(mildClickListener);
        mTvTempAuthRecords.setOnClickListener(mildClickListener);
        mTvStatistics.setOnClickListener(mildClickListener);
        mLayoutMyKey.setOnClickListener(mildClickListener);

        // Runs on every real state change, including the setChecked from the restored config
        // below, so restoring an enabled config saves it again and re-uploads status 1.
        mShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ShakeConfig shakeConfig = SharedPreferenceManager.saveShakeConfig(this, isChecked, mMacAddress);
            // Sends 1 for on and 0 for off; uploadShakeStatus skips the call when no device has
            // been chosen.
            uploadShakeStatus(isChecked ? (byte) 1 : (byte) 0, mMacAddress);
            ShakeController.getInstance().setShakeConfig(this, shakeConfig);
            if (isChecked) {
                // mDoorName is set only from the device chooser result; without it the saved
                // device is looked up in the door list.
                if (Utils.isNullString(mDoorName)) {
                    showSavedDeviceName();
                } else {
                    mTvDevice.setText(mDoorName);
                }
                mLayoutSettingShake.setVisibility(View.VISIBLE);
                mTvSettingShakeTips.setVisibility(View.VISIBLE);
            } else {
                // Turning shake off clears the device label and hides the chooser row and its tip.
                mTvDevice.setText("未设置");
                mLayoutSettingShake.setVisibility(View.GONE);
                mTvSettingShakeTips.setVisibility(View.GONE);
            }
        });
        // A null config means shake was never set up; the switch then stays at its layout default.
        ShakeConfig shakeConfig = SharedPreferenceManager.getShakeConfig(this);
        if (shakeConfig != null) {
            boolean isShake = shakeConfig.isShake();
            mMacAddress = shakeConfig.getMacAddress();
            // A SwitchCompat only notifies on change, so restoring false onto an unchecked switch
            // does not fire the listener.
            mShake.setChecked(isShake);
            // mDataList is filled by the observer registered in parseArguments; if that LiveData
            // has not delivered yet, the list is still empty here and the observer shows the saved
            // device once the doors arrive.
            showSavedDeviceName();
        }
        // The statistics entry is shown only when the server answers with the exact string "true";
        // an error response hides it.
        AccessCapability accessCapability = CacheAccessControl.loadAccessCapability(this);
        if(accessCapability != null){
            CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
            cmd.setAppId(accessCapability.getAppId());
            cmd.setOrganizationId(WorkbenchHelper.getOrgId());
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setCommunityId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
            cmd.setPrivilegeType(CommunityDoorAccessPrivilegeType.MOBILE.getCode());
            CheckAclinkPrivilegeRequest request = new CheckAclinkPrivilegeRequest(this,cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if( response instanceof StringRestResponse){
                        String isOn = ((StringRestResponse) response).getResponse();
                        if("true".equals(isOn)){
                            mTvStatistics.setVisibility(View.VISIBLE);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                    mTvStatistics.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

                }
            });
            // request.call() builds the network request that the base activity's executeRequest
            // queues.
            executeRequest(request.call());
        }
        //判断状态
        FaceViewModel faceViewModel = new ViewModelProvider(this).get(FaceViewModel.class);
        faceViewModel.refresh(true);
        faceViewModel.getSyncStatus().observe(this, code -> {
            // Maps the status code to a label; AUDIT_FAILURE and AUDIT_FAILURE_RETAKE share one
            // label, and any status not listed keeps the previous label.
            FaceSyncStatus status = FaceSyncStatus.fromCode(code);
            switch (status) {
                case NOT_UPLOADED:
                    mCurrentStatus = "未上传";
                    break;
                case UPLOAD_SUCCEED:
                    mCurrentStatus = "已上传";
                    break;
                case AUDITING:
                    mCurrentStatus = "审核中";
                    break;
                case AUDIT_FAILURE:
                    mCurrentStatus = "审核失败";
                    break;
                case DELETING:
                    mCurrentStatus = "删除中";
                    break;
                case DELETE_FAIL:
                    mCurrentStatus = "删除失败";
                    break;
                case DELETE_SUCCESS:
                    mCurrentStatus = "删除成功";
                    break;
                case NOT_AUTH:
                    mCurrentStatus = "未认证";
                    break;
                case TIMEOUT:
                    mCurrentStatus = "超时";
                    break;
                case AUDIT_FAILURE_RETAKE:
                    mCurrentStatus = "审核失败";
                    break;
            }
           // Any status reply replaces the spinner with the face status label.
           mTxtFaceStatus.setText(mCurrentStatus);
            mProgressBar.hide();
            mTxtFaceStatus.setVisibility(View.VISIBLE);
        });
    }
/**
 * Last face status label; starts as not uploaded until the first status arrives.
 */
private String mCurrentStatus  = "未上传";

    /**
     * Finds the first door whose hardware id equals mMacAddress ignoring case, so "aa:bb" matches
     * "AA:BB", and shows its name, or the address itself if the name is empty. Does nothing
     * without an address or a door list, and leaves the label as it was when nothing matches.
     */
    private void showSavedDeviceName() {
        if (!TextUtils.isEmpty(mMacAddress) && CollectionUtils.isNotEmpty(mDataList)) {
            for (DoorAuthLiteDTO dto : mDataList) {
                String macAddress = dto.getHardwareId();
                if (!TextUtils.isEmpty(macAddress) && macAddress.equalsIgnoreCase(mMacAddress)) {
                    String doorName = TextUtils.isEmpty(dto.getDoorName()) ? mMacAddress : dto.getDoorName();
                    mTvDevice.setText(doorName);
                    break;
                }
            }
        }
    }
    /**
     * Posts the shake switch state for one device, replacing any upload still in flight so that
     * only the newest state is sent.
     */
    private void uploadShakeStatus(byte status, String macAddress) {
        if (Utils.isNullString(macAddress)) {
            return;
        }
        // Without this cancel, quick on-off-on toggles could let an older reply arrive last.
        if (isRequesting && request != null) {
            request.cancel();
        }
        isRequesting = true;
        UpdateShakeOpenDoorCommand cmd = new UpdateShakeOpenDoorCommand();
        cmd.setShakeOpenDoor(status);
        cmd.setHardwareId(macAddress);
        request = new UpdateShakeOpenDoorRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                isRequesting = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                isRequesting = false;
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    /**
     * Forwards requests made through AclinkHandler to executeRequest and routes their results to
     * this activity's handlers; the progress, cancel and result hooks do nothing here.
     */
    private AclinkHandler mHandler = new AclinkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            AclinkSettingActivity.this.onRequestStateChanged(request, state);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            AclinkSettingActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            return AclinkSettingActivity.this.onRequestError(request, errorCode, errorMessage);
        }
    };

    /**
     * Results count only with RESULT_OK; a cancelled chooser keeps the current device.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The new address only lives in this field; it reaches the saved config and
                    // the server the next time the switch listener runs.
                    mDoorName = data.getStringExtra("door_name");
                    mMacAddress = data.getStringExtra("door_mac");
                    // An empty door name keeps the old label even though the address has changed.
                    if (!Utils.isNullString(mDoorName)) {
                        mTvDevice.setText(mDoorName);
                    }
                    break;
                case 2:
                    //人脸
                    mHandler.listFacialRecognitionPhotoByUser();
                    break;
            }
        }
    }


    /**
     * When a request quits while the network is down, the spinner is hidden so it does not spin
     * forever.
     */
    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                mProgressBar.hide();
            }
        }
    }

    /**
     * Only reads the request id; no response is used here.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        request.getId();
    }

    /**
     * Returns false for every error without doing anything else.
     */
    private boolean onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    /**
     * Public hook with an empty body; the handler routes state changes to onRequestStateChanged
     * instead.
     */
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
