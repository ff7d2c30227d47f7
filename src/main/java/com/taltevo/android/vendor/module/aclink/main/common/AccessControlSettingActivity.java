/*
 * Shows the access control settings screen: the shake-to-open switch and its chosen door, face
 * photo status, and entries for keys, open-door records, temporary authorization records and
 * statistics. The door list arrives as JSON in the launching intent and is handed on to the device
 * chooser. The switch state and door MAC are saved locally, passed to ShakeController and uploaded
 * to the server. At startup it restores the saved shake config, asks the server whether the
 * statistics entry may be shown, and fetches face photos through mHandler; the completion callback
 * sets the status text and hides the spinner.
 */
package com.taltevo.android.vendor.module.aclink.main.common;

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

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest;
import com.taltevo.aclink.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.aclink.rest.aclink.FaceSyncStatus;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;
import com.taltevo.aclink.rest.aclink.UpdateShakeOpenDoorRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity;
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.OpenDoorRecordActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity;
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
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccessControlSettingActivity extends BaseFragmentActivity {

    private ContentLoadingProgressBar mProgressBar;
    private LinearLayout mLayoutSettingShake;
    private SwitchCompat mShake;
    private TextView mTvDevice;
    private TextView mTvSettingShakeTips;

    private LinearLayout mLayoutShakeSwitch;

    private LinearLayout mLayoutMyKey;

    private TextView mTvOpenDoorRecords;
    private TextView mTvTempAuthRecords;
    private TextView mTvStatistics;

    /**
     * Most recent shake upload, kept so that a newer toggle can cancel it while isRequesting is
     * true.
     */
    private UpdateShakeOpenDoorRequest request;

    /**
     * True from the moment an upload is sent until either of its callbacks runs.
     */
    private boolean isRequesting = false;

    /** 摇一摇的门禁集合，调门禁选择页面必需参数 */
    private ArrayList<DoorAuthLiteDTO> mDataList = new ArrayList<>();

    // 门禁名称
    private String mDoorName;

    // 门禁的 mac 地址
    private String mMacAddress;

    private LinearLayout mLayoutSettingFace;

    // 人脸状态
    private byte mFaceStatus;

    // 人脸状态文字
    private TextView mTxtFaceStatus;

    // 当前状态
    private String mCurrentStatus;

    /**
     * data must be a JSON array of DoorAuthLiteDTO. appId goes into the statistics privilege check
     * and reads as 0 when absent.
     */
    public static void actionActivity(Context context, String data, long appId) {
        Intent intent = new Intent(context, AccessControlSettingActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_access_control_main_setting);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // Arguments are parsed before initView, because restoring the saved config there looks the
        // door name up in mDataList.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        String data = getIntent().getStringExtra("data");

        // TypeToken keeps the generic element type, so Gson builds DoorAuthLiteDTO objects instead
        // of plain maps.
        Type type = new TypeToken<List<DoorAuthLiteDTO>>(){}.getType();
        mDataList = (ArrayList<DoorAuthLiteDTO>) GsonHelper.fromJson(data, type);
    }

    private void initView() {
        /* 摇一摇 */
        mLayoutSettingShake = (LinearLayout) findViewById(R.id.layout_setting_shake);
        mShake = (SwitchCompat) findViewById(R.id.switch_accesscontrol_shake);
        mTvDevice = (TextView) findViewById(R.id.tv_device);
        mTvSettingShakeTips = (TextView) findViewById(R.id.tv_setting_shake_tips);
        mLayoutShakeSwitch = (LinearLayout) findViewById(R.id.layout_shake_switch);

        /* 我的钥匙 */
        mLayoutMyKey = (LinearLayout) findViewById(R.id.layout_my_key);

        /* 开门记录 */
        mTvOpenDoorRecords = (TextView) findViewById(R.id.tv_open_door_records);

        /* 临时授权记录 */
        mTvTempAuthRecords = (TextView) findViewById(R.id.tv_temp_auth_records);

        /* 统计数据 */
        mTvStatistics = (TextView) findViewById(R.id.tv_statistics);

        /* 人脸模块 */
        mLayoutSettingFace = (LinearLayout) findViewById(R.id.layout_setting_face);
        mTxtFaceStatus = (TextView) findViewById(R.id.tv_face_status);
        mProgressBar = (ContentLoadingProgressBar) findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.sdk_color_114), PorterDuff.Mode.MULTIPLY);

        // The spinner stays up until onRequestComplete handles the face photo reply.
        mProgressBar.show();

        mLayoutSettingShake.setOnClickListener(mildClickListener);
        mLayoutShakeSwitch.setOnClickListener(mildClickListener);
        mLayoutSettingFace.setOnClickListener(mildClickListener);
        mTvOpenDoorRecords.setOnClickListener(mildClickListener);
        mTvTempAuthRecords.setOnClickListener(mildClickListener);
        mTvStatistics.setOnClickListener(mildClickListener);
        mLayoutMyKey.setOnClickListener(mildClickListener);

        /* 摇一摇开关监听 */
        mShake.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Every toggle, by tap or by setChecked, saves the state with the current MAC, uploads
            // it and updates ShakeController. Because this listener is registered before the saved
            // config is restored below, restoring a saved on state fires it once, with mMacAddress
            // already set.
            ShakeConfig shakeConfig = SharedPreferenceManager.saveShakeConfig(this, isChecked, mMacAddress);
            //提交到服务器
            uploadShakeStatus(isChecked ? (byte) 1 : (byte) 0, mMacAddress);
            ShakeController.getInstance().setShakeConfig(this, shakeConfig);
            if (isChecked) {
                // Without a door chosen in this session, the saved device is looked up in the
                // door list.
                if (Utils.isNullString(mDoorName)) {
                    showSavedDeviceName();
                } else {
                    mTvDevice.setText(mDoorName);
                }
                mLayoutSettingShake.setVisibility(View.VISIBLE);
                mTvSettingShakeTips.setVisibility(View.VISIBLE);
            } else {
                // Turning shake off resets the label to the unset text but keeps mMacAddress, so
                // turning it back on saves and uploads the same door.
                mTvDevice.setText(R.string.aclink_unset);
                mLayoutSettingShake.setVisibility(View.GONE);
                mTvSettingShakeTips.setVisibility(View.GONE);
            }
        });

        // mMacAddress is set before setChecked so that the listener call this may trigger saves
        // and uploads the saved MAC and not null.
        ShakeConfig shakeConfig = SharedPreferenceManager.getShakeConfig(this);
        if (shakeConfig != null) {
            boolean isShake = shakeConfig.isShake();
            mMacAddress = shakeConfig.getMacAddress();
            mShake.setChecked(isShake);
            showSavedDeviceName();
        }

        CheckAclinkPrivilegeCommand command = new CheckAclinkPrivilegeCommand();
        // appId falls back to 0 when the launching intent did not carry one.
        command.setAppId(getIntent().getLongExtra("appId", 0));
        command.setOrganizationId(WorkbenchHelper.getOrgId());
        // Owner id and community id are both the current community, which matches the COMMUNITY
        // owner type set next.
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        command.setPrivilegeType(CommunityDoorAccessPrivilegeType.MOBILE.getCode());

        CheckAclinkPrivilegeRequest request = new CheckAclinkPrivilegeRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if (restResponseBase instanceof StringRestResponse) {
                    String response = ((StringRestResponse) restResponseBase).getResponse();
                    // The statistics entry is shown only when the server replies with the exact
                    // string "true"; any other reply leaves the visibility from the layout.
                    if ("true".equals(response)) {
                        mTvStatistics.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
                // A failed check hides the statistics entry.
                mTvStatistics.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());

        // 获取人脸照片，并回显状态
        mHandler.listFacialRecognitionPhotoByUser();
    }

    /**
     * Finds the door whose hardware id equals the MAC ignoring case, e.g. "AB12" matches "ab12",
     * and shows that door's name, or the MAC itself when the name is empty. With no MAC, an empty
     * door list or no match, the label keeps its current text.
     */
    private void showSavedDeviceName() {
        if (!TextUtils.isEmpty(mMacAddress) && CollectionUtils.isNotEmpty(mDataList)) {
            for (DoorAuthLiteDTO dto : mDataList) {
                String hardwareId = dto.getHardwareId();
                if (!TextUtils.isEmpty(hardwareId) && hardwareId.equalsIgnoreCase(mMacAddress)) {
                    mTvDevice.setText(TextUtils.isEmpty(dto.getDoorName()) ? mMacAddress : dto.getDoorName());
                    break;
                }
            }
        }
    }

    /**
     * Without a MAC nothing is uploaded, so turning shake on before any door is chosen is only
     * saved locally; the upload follows once a door is picked in onActivityResult.
     */
    private void uploadShakeStatus(byte status, String macAddress) {
        if (Utils.isNullString(macAddress)) {
            return;
        }

        // An earlier upload that is still pending is cancelled before the new one is sent.
        if (isRequesting) {
            if (request != null) {
                request.cancel();
            }
        }

        isRequesting = true;

        UpdateShakeOpenDoorCommand cmd = new UpdateShakeOpenDoorCommand();
        cmd.setShakeOpenDoor(status);
        cmd.setHardwareId(macAddress);

        request = new UpdateShakeOpenDoorRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // Both callbacks clear the flag, so a finished or failed upload is not cancelled
                // by the next toggle.
                isRequesting = false;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                isRequesting = false;
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            // Request code 1 links the chooser's result to the case 1 branch of onActivityResult;
            // the chooser receives the same door list this screen was given.
            if (id == R.id.layout_setting_shake) {
                ShakeDeviceChooseActivity.actionActivityForResult(
                        AccessControlSettingActivity.this,
                        GsonHelper.toJson(mDataList),
                        1
                );
            } else if (id == R.id.layout_shake_switch) {
                // Flipping the switch here runs the checked-change listener, which saves and
                // uploads the new state.
                mShake.setChecked(!mShake.isChecked());
            } else if (id == R.id.layout_setting_face) {
                FaceActivity.actionActivity(AccessControlSettingActivity.this, getString(R.string.aclink_settings_face_label));
            } else if (id == R.id.layout_my_key) {
                TopKeyActivity.actionActivity(AccessControlSettingActivity.this);
            } else if (id == R.id.tv_open_door_records) {
                OpenDoorRecordActivity.actionActivity(AccessControlSettingActivity.this);
            } else if (id == R.id.tv_temp_auth_records) {
                // The temporary authorization record screen is opened with the TEMPERATE auth type
                // code.
                TempAuthRecordActivity.actionActivity(AccessControlSettingActivity.this, DoorAuthType.TEMPERATE.getCode());
            } else if (id == R.id.tv_statistics) {
                AclinkStatisticsActivity.actionActivity(AccessControlSettingActivity.this);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled chooser leaves the door and MAC
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The new MAC is stored here and, while shake is on, saved and uploaded at
                    // once.
                    mDoorName = data.getStringExtra("door_name");
                    mMacAddress = data.getStringExtra("door_mac");
                    // An empty door name leaves the old label in place, but mMacAddress is
                    // replaced either way.
                    if (!Utils.isNullString(mDoorName)) {
                        mTvDevice.setText(mDoorName);
                    }
                    if (mShake.isChecked()) {
                        ShakeConfig shakeConfig = SharedPreferenceManager.saveShakeConfig(this, true, mMacAddress);
                        uploadShakeStatus((byte) 1, mMacAddress);
                        ShakeController.getInstance().setShakeConfig(this, shakeConfig);
                    }
                    break;

                // Request code 2 fetches the face photos again and refreshes the status text.
                case 2:
                    // 请求人脸数据，并回显人脸状态
                    mHandler.listFacialRecognitionPhotoByUser();
                    break;
            }
        }
    }

    /**
     * Sends AclinkHandler requests through the activity's executeRequest and forwards results to
     * onRequestComplete and onRequestError. The progress, cancel and requestForResult hooks do
     * nothing here.
     */
    private AclinkHandler mHandler = new AclinkHandler(AccessControlSettingActivity.this) {

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int code) {

        }

        @Override
        public void call(Request request) {
            AccessControlSettingActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request task) {
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        }

        @Override
        public boolean onError(RestRequestBase restRequestBase, int errorCode, String errorMessage) {
            return AccessControlSettingActivity.this.onRequestError(restRequestBase, errorCode, errorMessage);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            AccessControlSettingActivity.this.onRequestComplete(request, response);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast is unchecked, so every request completed through mHandler must return a
        // ListFacialRecognitionPhotoByUserRestResponse. A null response body leaves the spinner
        // showing.
        ListFacialRecognitionPhotoByUserResponse response1 = ((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse();
        if (response1 != null) {
            List<FaceRecognitionPhotoDTO> listPhoto = response1.getListPhoto();
            // The upload intro goes into the "aclink" MMKV store. An empty intro leaves any
            // earlier stored value in place.
            MMKV mmkv = MMKV.mmkvWithID("aclink");
            // 设置上传说明
            if (!Utils.isNullString(response1.getUploadIntro())) {
                mmkv.encode("uploadIntro", response1.getUploadIntro());
            }

            if (CollectionUtils.isNotEmpty(listPhoto)) {
                // Only the first photo's status counts, and a missing photo or status counts as
                // not uploaded.
                FaceRecognitionPhotoDTO photoDTO = listPhoto.get(0);
                mFaceStatus = (photoDTO != null && photoDTO.getStatus() != null) ?
                        photoDTO.getStatus().byteValue() : FaceSyncStatus.NOT_UPLOADED.getCode();

                // When fromCode gives null, the switch is skipped and mCurrentStatus keeps its
                // previous value.
                if (FaceSyncStatus.fromCode(mFaceStatus) != null) {
                    switch (FaceSyncStatus.fromCode(mFaceStatus)) {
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
                            // With exactly one photo an audit failure shows as failed. With two
                            // photos it shows as uploaded, and mFaceStatus becomes UPLOAD_SUCCEED,
                            // once is_i_know is true in the same store. With three or more photos
                            // the previous text is kept.
                            if (listPhoto.size() == 1) {
                                mCurrentStatus = "审核失败";
                            } else if (listPhoto.size() == 2) {
                                boolean isKnown = mmkv.decodeBool("is_i_know", false);
                                if (isKnown) {
                                    mCurrentStatus = "已上传";
                                    mFaceStatus = FaceSyncStatus.UPLOAD_SUCCEED.getCode();
                                } else {
                                    mCurrentStatus = "审核失败";
                                }
                            }
                            break;
                    }
                }
                mTxtFaceStatus.setText(mCurrentStatus);

                mProgressBar.hide();
                mTxtFaceStatus.setVisibility(View.VISIBLE);
            } else {
                // With no photos the previous status text is shown again, which is null on the
                // first load.
                mTxtFaceStatus.setText(mCurrentStatus);

                mProgressBar.hide();
                mTxtFaceStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Every face request error returns false to mHandler.
        return false;
    }

    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

}
