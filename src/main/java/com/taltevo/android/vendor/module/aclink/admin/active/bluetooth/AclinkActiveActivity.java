/*
 * Collects where a door device belongs and what it is called, then drives its activation through
 * server requests and Bluetooth callbacks. State is split between instance fields, where
 * Integer.MIN_VALUE marks a project, building, floor or office site not yet chosen, and the static
 * TypeConst fields: curType 0 selects community mode and any other value office mode, while
 * sceneModel supplies the owner type and id. Picker results come back through onActivityResult and
 * the address through an EventBus Address event. The Next button validates these choices and
 * starts the flow. Each REST reply arrives in onRestComplete or onRestError, told apart by request
 * id, and each device reply arrives in aclinkControl, so every step is started from the callback
 * of the step before.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.ActivingV2RestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActiveV2Request;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingRequest;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Request;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.TypeConst;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.SceneModel;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.CmdUtil;
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Admin screen that activates a door-access BLE device. It runs one of two flows, chosen by
 * BleDevice.isNew(); QR activation always takes the first. For a new device: activingV2 registers
 * the door and gets the encrypted activation data; that data is written over Bluetooth or shown as
 * a QR code; then activeV2 uploads the record. For an older device over Bluetooth: the activation
 * command goes over Bluetooth; the returned key goes to getServerKey; the server key is written
 * back with initServerKey; then recordActived uploads the record.
 */
public class AclinkActiveActivity extends BaseFragmentActivity implements View.OnClickListener, AclinkController.AclinkControlCallback
        , RestCallback {
    /**
     * Intent extra keys shared by actionActivity, which writes them, and parseArguments, which
     * reads them back.
     */
    private static final String EXTRA_DEVICE = "device";
    private static final String EXTRA_ACTIVE_TYPE = "active_type";

    /**
     * Log tag; only recordActived uses it, when it is given no door id or hardware id.
     */
    private final static String TAG = AclinkActiveActivity.class.getSimpleName();

    private LinearLayout mLayoutActiveTips;
    private LinearLayout mLayoutActive;
    private LinearLayout mLayoutProject;
    private LinearLayout mLayoutBuilding;
    private LinearLayout mLayoutFloor;

    private LinearLayout mLayoutAddress;
    private TextView mTvLocation;
    private String mLocationAddress;
    private double mLocationLongitude;
    private double mLocationLatitude;

    private LinearLayout mLayoutOfficeLocation;
    private LinearLayout mLayoutGroup;
    private TextView mTvNext;
    private TextView mTvStartActive;
    private CleanableEditText mEtName;
    private CleanableEditText mEtDescription;

    private TextView mTvCompanySite; // 选择 公司园区
    /**
     * Integer.MIN_VALUE means no office site has been picked yet. Office-mode validation in
     * getServerKey and activingV2 blocks on this value; REQUEST_ACTIVITY_CHOOSE_SITE overwrites
     * it.
     */
    private long mCompanySiteId = Integer.MIN_VALUE;
    private TextView mTvGroup; // 选择 用户组，部门
    /**
     * 0 means no group. activingV2 leaves the group unset at 0, while getServerKey always sends
     * it. A project change resets it to 0.
     */
    private long mGroupId;

    private TextView mTvroject;
    private TextView mTvBuilding;
    private TextView mTvFloor;
    private TextView mTvRelative;

    private long mBuildingId = Integer.MIN_VALUE; // 选择的楼栋 id ，切换项目后恢复为 Integer.MIN_VALUE
    /**
     * Floor count of the chosen building, taken from the "floorNum" extra (default 0). It is
     * handed to the floor picker so the picker knows how many floors to offer.
     */
    private int mFloorNum;
    private int mChoosenFloor = Integer.MIN_VALUE; // 选择的楼层 ，切换项目或者楼栋后恢复为 Integer.MIN_VALUE
    /**
     * Integer.MIN_VALUE until a project is picked. The building, floor and group pickers check it
     * in community mode, and so do both activation requests.
     */
    private long mChoosenCommunityId = Integer.MIN_VALUE;
    private String mChoosenCommunityName;

    private ImageView mImgQr;
    private TextView mTvTips;
    private TextView mOwnerCompany;
    private View mLine;
    private View mLine1, mLine2, mLine3;

    /**
     * Encrypted activation data from the activingV2 reply. For a new device it is written over
     * Bluetooth by btn_start_active; for QR it is drawn as the code.
     */
    private String mActiveData;
    private BleDevice mDevice;
    /**
     * Door id returned by either activation request. recordActived and activeV2 read it later, so
     * it must be stored before the Bluetooth step that leads to them.
     */
    private long mActivingId;
    /**
     * TYPE_ACTIVE_BT or TYPE_ACTIVE_QR from the intent; 0 if the extra is missing, in which case
     * no title is set and neither tips branch runs.
     */
    private int mActiveType;

    /**
     * REST request ids. onRestComplete and onRestError switch on request.getId() to tell replies
     * apart, so each request must set its id before call().
     */
    private static final int REQUEST_ACTIVING = 1;
    private static final int REQUEST_ACTIVED = 2;
    private static final int REQUEST_ACTIVINGV2 = 3;
    private static final int REQUEST_ACTIVEDV2 = 4;

    /**
     * Values callers pass as activeType to actionActivity; they pick the title, the tips content
     * and whether btn_start_active does anything.
     */
    public static final int TYPE_ACTIVE_BT = 1;
    public static final int TYPE_ACTIVE_QR = 2;

    /**
     * 请求码
     */
    private static final int REQUEST_ACTIVITY_CHOOSE_SITE = 1;
    private static final int REQUEST_ACTIVITY_CHOOSE_GROUP = 2;
    private static final int REQUEST_ACTIVITY_CHOOSE_BUILDING = 3;
    private static final int REQUEST_ACTIVITY_CHOOSE_FLOOR = 4;
    /**
     * These reuse the values 1 to 5 of the REST ids, but they travel only through
     * onActivityResult, so the two sets never meet.
     */
    private static final int REQUEST_ACTIVITY_CHOOSE_PROJECT = 5;

    /**
     * Puts the device, as a Parcelable, and the activation type into the intent; parseArguments
     * reads them back under the same keys.
     */
    public static void actionActivity(Context context, BleDevice device, int activeType) {
        Intent intent = new Intent(context, AclinkActiveActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_ACTIVE_TYPE, activeType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_active_bluetooth);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        // Must run before initView, because initView reads mActiveType to choose the title.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mActiveType = intent.getIntExtra(EXTRA_ACTIVE_TYPE, 0);
    }

    private void initView() {

        // Sets the title by activation type; any other type leaves the default title.
        if (mActiveType == TYPE_ACTIVE_BT) {
            setTitle("蓝牙激活");
        } else if (mActiveType == TYPE_ACTIVE_QR) {
            setTitle("扫码激活");
        }
        mLayoutActiveTips = (LinearLayout) findViewById(R.id.layout_active_tips);
        mLayoutActive = (LinearLayout) findViewById(R.id.layout_active);
        mLayoutAddress = (LinearLayout) findViewById(R.id.layout_address);
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        mLayoutOfficeLocation = (LinearLayout) findViewById(R.id.layout_office_location);
        mLayoutGroup = (LinearLayout) findViewById(R.id.layout_group);
        mTvNext = (TextView) findViewById(R.id.btn_next);
        mTvStartActive = (TextView) findViewById(R.id.btn_start_active);
        mEtName = (CleanableEditText) findViewById(R.id.et_name);

        mLayoutProject = (LinearLayout) findViewById(R.id.layout_project);
        mTvroject = (TextView) findViewById(R.id.tv_project);
        mLayoutBuilding = (LinearLayout) findViewById(R.id.layout_building);
        mLayoutFloor = (LinearLayout) findViewById(R.id.layout_floor);
        mEtDescription = (CleanableEditText) findViewById(R.id.et_description);
        mTvCompanySite = (TextView) findViewById(R.id.tv_company_site);
        mTvGroup = (TextView) findViewById(R.id.tv_group);
        mTvBuilding = (TextView) findViewById(R.id.tv_building);
        mImgQr = (ImageView) findViewById(R.id.img_qr);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mLine = findViewById(R.id.view_line);
        mOwnerCompany = (TextView) findViewById(R.id.tv_owner_company);

        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.divider);
        mLine3 = findViewById(R.id.line3);

        mTvFloor = (TextView) findViewById(R.id.tv_floor);
        mTvRelative = (TextView) findViewById(R.id.tv_relative);

        // Caps the door name at 26 characters; the hint string is shown when the limit is reached.
        ValidatorUtil.lengthFilter(this, mEtName, 26, getString(R.string.aclink_editor_length_26_hint));
        // The address picker is not started for a result, so onActivityResult never sees it. The
        // address fields are filled only by onAddressEvent.
        mTvLocation.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                LocateAddressActivity.actionActivity(AclinkActiveActivity.this, new Bundle(),false);
            }
        });
        mLayoutAddress.setOnClickListener(this);
        mLayoutOfficeLocation.setOnClickListener(this);
        mLayoutGroup.setOnClickListener(this);
        mTvNext.setOnClickListener(this);
        mTvStartActive.setOnClickListener(this);
        mTvBuilding.setOnClickListener(this);
        mLayoutFloor.setOnClickListener(this);
        mLayoutProject.setOnClickListener(this);
        mTvRelative.setOnClickListener(this);
        // Community mode (0) shows project, building and floor with their dividers and hides the
        // office site; any other mode shows only the office site. The same curType test chooses
        // the checks and owner fields in getServerKey and activingV2, so the visible rows always
        // match what is validated.
        if (TypeConst.curType == 0) {     // 小区
            mLayoutOfficeLocation.setVisibility(View.GONE);
            mLayoutProject.setVisibility(View.VISIBLE);
            mLayoutBuilding.setVisibility(View.VISIBLE);
            mLayoutFloor.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            mLine3.setVisibility(View.VISIBLE);
        } else {
            mLayoutOfficeLocation.setVisibility(View.VISIBLE);
            mLayoutProject.setVisibility(View.GONE);
            mLayoutBuilding.setVisibility(View.GONE);
            mLayoutFloor.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
            mLine3.setVisibility(View.GONE);
        }
        // Shows the owner name from the shared scene model when one is set; a project change later
        // replaces that model.
        if (TypeConst.sceneModel != null && TypeConst.sceneModel.getSceneName() != null) {
            mOwnerCompany.setText(TypeConst.sceneModel.getSceneName());
        }

    }

    /**
     * Builds the old-device registration request. rsaKey is the key string the device returned
     * over Bluetooth in aclinkControl. Each failed check shows a toast and returns without sending
     * anything. The firmware version is always sent as "1".
     */
    private void getServerKey(String hardwareId, String name, String displayName, String address, String description, String rsaKey) {
        DoorAccessActivingCommand cmd = new DoorAccessActivingCommand();
        cmd.setHardwareId(hardwareId);
        cmd.setFirwareVer("1");
        cmd.setRsaAclinkPub(rsaKey);
        // In community mode a project, a building and a floor must all be chosen, although only
        // the community id goes into this command.
        if (TypeConst.curType == 0) {     // 小区
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, "请选择所属项目");
                return;
            }

            if (mBuildingId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_building_hint);
                return;
            }

            if (mChoosenFloor == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_floor_hint);
                return;
            }

            // 设置 小区id
            cmd.setOwnerType((byte) 0);
            cmd.setOwnerId(mChoosenCommunityId);
        } else {
            if (mCompanySiteId == Integer.MIN_VALUE) {
                ToastManager.show(this, R.string.aclink_active_label_office_tips);
                return;
            }

            // Office mode takes the owner from TypeConst.sceneModel, so that model must be set
            // before this point.
            cmd.setOwnerType(TypeConst.sceneModel.getOwnerType());
            cmd.setOwnerId(TypeConst.sceneModel.getOwnerId());
        }


        // Sent as is, so an unchosen group goes out as 0.
        cmd.setGroupId(mGroupId);

        // Null fields are left unset on the command; the empty strings the callers pass after trim
        // are still sent.
        if (name != null) {
            cmd.setName(name);
        }
        if (displayName != null) {
            cmd.setDisplayName(displayName);
        }

        if (address != null) {
            cmd.setAddress(address);
        }


        if (description != null) {
            cmd.setDescription(description);
        }

        // Tagged REQUEST_ACTIVING so onRestComplete passes the returned encrypted key to
        // initServerKey, and so onRestError can single out the already-activated code.
        DoorAccessActivingRequest request = new DoorAccessActivingRequest(this, cmd);
        request.setId(REQUEST_ACTIVING);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Final old-device step, run after the device accepts the server key. A door id of 0 or a null
     * hardware id means registration never finished, so only a log line is written and no request
     * is sent.
     */
    private void recordActived(long id, String hardwareId, String serverKey) {
        if (id == 0 || hardwareId == null) {
            //TODO error message
            ELog.i(TAG, "recordActived..参数为空");
            return;
        }

        DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
        cmd.setDoorId(id);
        cmd.setHardwareId(hardwareId);
        // The activation time is the phone clock in milliseconds; the device's reply to
        // initServerKey goes in as the content.
        cmd.setTime(System.currentTimeMillis());
        cmd.setContent(serverKey);
        DoorAccessActivedRequest request = new DoorAccessActivedRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_ACTIVED);
        executeRequest(request.call());
    }

    /**
     * First step for a new device and for every QR activation. It registers the door and fetches
     * the activation data. The trimmed name is required and is sent as both name and display name;
     * the description may be empty.
     */
    private void activingV2() {
        String description = mEtDescription.getText().toString().trim();
        String name = mEtName.getText().toString().trim();

        if (Utils.isNullString(name)) {
            ToastManager.showToastShort(this, "名字不能为空");
            return;
        }

        DoorAccessActivingV2Command cmd = new DoorAccessActivingV2Command();
        cmd.setHardwareId(mDevice.getMac());
        // Uses the firmware version the device reported; when that is empty, a fixed fallback
        // version string is sent instead.
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getVersion())) {
            cmd.setFirwareVer(mDevice.getVersion());
        } else {
            cmd.setFirwareVer("3.0.1.8");
        }

        cmd.setName(name);
        cmd.setDisplayName(name);
        cmd.setDescription(description);
        cmd.setAddress(mLocationAddress);
        // The group is sent only when one was picked, so 0 leaves it unset.
        if (mGroupId!=0) {
            cmd.setGroupId(mGroupId);
        }

        // Community mode sends the community as owner (type 0) together with the building id and
        // the floor number as a string; for example, floor 3 is sent as "3". Office mode sends the
        // scene model's owner and the chosen site as the address id.
        if(TypeConst.curType==0) {     // 小区
            // 检测 小区id
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_project_hint);
                return;
            }

            if (mBuildingId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_building_hint);
                return;
            }

            if (mChoosenFloor == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_floor_hint);
                return;
            }

            // 设置 小区id
            cmd.setOwnerType((byte) 0);
            cmd.setOwnerId(mChoosenCommunityId);
            cmd.setBuilidngId(mBuildingId);
            cmd.setFloorNum(String.valueOf(mChoosenFloor));


        }else {
            if (mCompanySiteId == Integer.MIN_VALUE) {
                ToastManager.show(this, R.string.aclink_active_label_office_tips);
                return;
            }
            cmd.setOwnerType(TypeConst.sceneModel.getOwnerType());
            cmd.setOwnerId(TypeConst.sceneModel.getOwnerId());
            cmd.setAddressId(mCompanySiteId);
        }

        // Progress is shown only after every check has passed. The REQUEST_ACTIVINGV2 branch of
        // onRestComplete, or onRestError, hides it again.
        showProgress("加载中...");
        DoorAccessActivingV2Request request = new DoorAccessActivingV2Request(this, cmd);
        request.setId(REQUEST_ACTIVINGV2);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    /**
     * Final new-device step, run once the device reports success for the written activation data.
     * Unlike recordActived, it sends no content, only the door id, the MAC and the time.
     */
    private void activeV2() {
        showProgress("开始上传激活记录...");
        DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
        cmd.setDoorId(mActivingId);
        cmd.setHardwareId(mDevice.getMac());
        cmd.setTime(System.currentTimeMillis());

        DoorAccessActiveV2Request request = new DoorAccessActiveV2Request(this, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_ACTIVEDV2);
        executeRequest(request.call());

    }

    /**
     * Runs on the main thread. A null event is ignored; otherwise the address text is shown and
     * kept for the activation commands, together with the coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        if (null != address) {
            mLocationAddress = address.getAddress();
            mLocationLatitude = address.getLatitude();
            mLocationLongitude = address.getLongitude();

            mTvLocation.setText(mLocationAddress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Every picker returns its choice as "name" and "id",
        // with id defaulting to 0 if missing.
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            long id = data.getLongExtra("id", 0);

            switch (requestCode) {
                case REQUEST_ACTIVITY_CHOOSE_SITE:
                    mCompanySiteId = id;
                    mTvCompanySite.setText(name);
                    break;
                case REQUEST_ACTIVITY_CHOOSE_GROUP:
                    mGroupId = id;
                    mTvGroup.setText(name);
                    break;
                case REQUEST_ACTIVITY_CHOOSE_BUILDING:
                    // Choosing the same building again keeps the chosen floor. A different
                    // building takes its floor count and clears the floor: building 12 then
                    // building 15 resets mChoosenFloor to Integer.MIN_VALUE.
                    if (mBuildingId != id) {
                        mBuildingId = id;
                        mTvBuilding.setText(name);
                        mFloorNum = data.getIntExtra("floorNum", 0);
                        mChoosenFloor = Integer.MIN_VALUE;
                        mTvFloor.setText(R.string.aclink_bluetooth_active_invalid);
                    }

                    break;
                case REQUEST_ACTIVITY_CHOOSE_FLOOR:
                    // The floor picker returns the floor number itself in "id", cast down to int.
                    mChoosenFloor =(int) id;
                    mTvFloor.setText(getString(R.string.aclink_bluetooth_active_floor_no,mChoosenFloor));
                    break;
                case REQUEST_ACTIVITY_CHOOSE_PROJECT:
                    // A new project replaces the shared scene model with a community-owned one
                    // (owner type 0). Group, building and floor belong to the old project, so all
                    // three are reset to "not chosen".
                    if (id != mChoosenCommunityId) {
                        mChoosenCommunityId = id;
                        mChoosenCommunityName = name;
                        SceneModel sceneModel = new SceneModel();
                        sceneModel.setOwnerType((byte) 0);
                        sceneModel.setOwnerId(mChoosenCommunityId);
                        sceneModel.setSceneName(mChoosenCommunityName);
                        // TypeConst.sceneModel is static, so this replacement stays in effect
                        // after this screen closes.
                        TypeConst.sceneModel = sceneModel;
                        if (name != null) {
                            mTvroject.setText(name);
                        }

                        mGroupId = 0;
                        mTvGroup.setText(R.string.aclink_bluetooth_active_invalid);
                        mBuildingId = Integer.MIN_VALUE;
                        mTvBuilding.setText(R.string.aclink_bluetooth_active_invalid);
                        mChoosenFloor = Integer.MIN_VALUE;
                        mTvFloor.setText(R.string.aclink_bluetooth_active_invalid);
                    }

                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the tips page is showing, Back returns to the form instead of leaving, so the
        // entered data is kept.
        if (mLayoutActiveTips.getVisibility() == View.VISIBLE) {
            mLayoutActiveTips.setVisibility(View.GONE);
            mLayoutActive.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_address || v.getId() == R.id.tv_location) {
            LocateAddressActivity.actionActivity(AclinkActiveActivity.this,null,false);
        } else if (v.getId() == R.id.layout_group) {
            //选择用户组
            if(TypeConst.curType == 0){
                // In community mode, groups are listed for the chosen community, passed as owner
                // type 0, so a project must be picked first.
                if (mChoosenCommunityId != Integer.MIN_VALUE) {
                    AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_GROUP, mDevice, (byte) 0, mChoosenCommunityId, 2);
                }else{
                    ToastManager.show(this, R.string.aclink_click_choose_project_hint);
                }
            }else{
                AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_GROUP, mDevice, TypeConst.sceneModel.getOwnerType(), TypeConst.sceneModel.getOwnerId(), 2);
            }
        } else if (v.getId() == R.id.layout_office_location) {
            //选择公司园区
            AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_SITE, mDevice, TypeConst.sceneModel.getOwnerType(), TypeConst.sceneModel.getOwnerId(), 1);

        } else if (v.getId() == R.id.layout_project) {  // 所属项目
            // Lists projects for the current scene model's owner, which a previous project choice
            // may already have replaced.
            AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_PROJECT, mDevice, TypeConst.sceneModel.getOwnerType(), TypeConst.sceneModel.getOwnerId(), 5);
        } else if (v.getId() == R.id.btn_next) {
            if (mDevice != null) {
                // A new device, or any device activated by QR, is registered on the server before
                // the tips appear, as the QR shows the activation data that request returns. An
                // older device activated over Bluetooth goes straight to the tips, and the server
                // is contacted only after the device answers over Bluetooth.
                if (mDevice.isNew() || mActiveType == TYPE_ACTIVE_QR) {
                    activingV2();
                } else {
                    mLayoutActiveTips.setVisibility(View.VISIBLE);
                    mLayoutActive.setVisibility(View.GONE);
                    if (mActiveType == TYPE_ACTIVE_BT) {
                        mImgQr.setImageResource(R.drawable.aclink_entrance_guard_management_activation_diagram_img);
                        mTvTips.setText("请长按门禁硬件设备上的激活按钮3秒以上，直至指示灯闪烁");
                        mTvStartActive.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.VISIBLE);
                    } else if (mActiveType == TYPE_ACTIVE_QR) {
                        QRCodeUtil.displayQRImage(mImgQr, mActiveData);
                        mImgQr.setImageResource(R.drawable.aclink_entrance_guard_management_activation_diagram_img);
                        mTvTips.setText("请使用待激活门禁读头扫描以上二维码");
                        mTvStartActive.setVisibility(View.GONE);
                        mLine.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastManager.showToastShort(this, "门禁为空");
            }
        } else if (v.getId() == R.id.btn_start_active) {
            // Only Bluetooth activation uses this button. A new device is sent mActiveData from
            // activingV2. An older device is sent the local activation command, Base64-encoded
            // without line breaks, and answers in aclinkControl with action 1.
            if (mActiveType == TYPE_ACTIVE_BT) {
                if (mDevice.isNew()) {
                    showProgress("开始激活");
                    AclinkController.instance().active(mDevice, mActiveData, AclinkActiveActivity.this);
                } else {
                    showProgress("加载中...");
                    String encrypted = Base64.encodeToString(CmdUtil.activeCmd(), Base64.NO_WRAP);
                    AclinkController.instance().active(mDevice, encrypted, AclinkActiveActivity.this);
                }

            }
        } else if (v.getId() == R.id.tv_building) {    // 选择楼栋
            // Buildings are listed for the chosen community, so a project is required.
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_project_hint);
                return;
            }
            AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_BUILDING, mDevice, TypeConst.sceneModel.getOwnerType(), mChoosenCommunityId, 6);
        } else if (v.getId() == R.id.layout_floor) {    // 选择楼层
            // The floor picker needs the building's floor count, so both a project and a building
            // must be chosen first.
            if (mChoosenCommunityId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_project_hint);
                return;
            }

            if (mBuildingId == Integer.MIN_VALUE) {
                ToastManager.showToastShort(this, R.string.aclink_click_choose_building_hint);
                return;
            }

            AclinkChooseActivity.actionActivityForRequest(this, REQUEST_ACTIVITY_CHOOSE_FLOOR, mFloorNum, 7);
        } else if (v.getId() == R.id.tv_relative) {
            SearchRelativeActivity.actionActivity(AclinkActiveActivity.this);
        }
    }

    /**
     * Device replies are routed by device age and action. For a new device, action 1 reports the
     * activation write, where status 1 means success. For an older device, action 1 carries the
     * device key in result, and action 2 is the reply to initServerKey, where status 0 means
     * success. The two kinds of device therefore use opposite success codes.
     */
    @Override
    public void aclinkControl(BleDevice device, byte action, int status, String result) {
        if (device != null) {
            if (device.isNew()) {
                if (action == 1) {
                    if (status == 1) {
                        activeV2();
                    } else {
                        hideProgress();
                        ToastManager.showToastShort(this, "激活失败.." + status);
                        //TODO error message
                    }
                }
            } else {
                if (action == 1) {
                    // The name is checked again here because the user can clear it on the tips
                    // page before the device answers; without a name nothing is sent to the
                    // server.
                    String description = mEtDescription.getText().toString().trim();
                    String name = mEtName.getText().toString().trim();
                    if (Utils.isNullString(name)) {
                        ToastManager.showToastShort(this, "名字不能为空");
                        return;
                    }

                    getServerKey(device.getMac(), name, name, mLocationAddress, description, result);
                    showProgress("正在向服务器请求初始化");
                } else if (action == 2) {
                    if (status == 0) {
                        if (result != null) {
                            showProgress("激活成功，向服务器上传激活记录");
                            // The device's reply goes to the server as the record content, with
                            // mActivingId stored earlier by the REQUEST_ACTIVING reply.
                            recordActived(mActivingId, device.getMac(), Utils.isNullString(result) ? "" : result);
                        }
                    } else {
                        ToastManager.showToastShort(this, "初始化错误" + status);
                        //TODO error message
                    }
                }
            }
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDis, BleDevice device, int status) {
        // Any disconnect, whether the app asked for it or not, ends the progress dialog.
        hideProgress();
    }


    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.showToastShort(this, "连接失败，重新激活");
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int i) {

    }

    /**
     * Dispatches by request id. A null response hides progress and returns false. A reply with no
     * door message, body or encrypted data returns true without moving to the next step.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_ACTIVING:
                if (response == null) {
                    hideProgress();
                    return false;
                }
                showProgress("服务器请求成功，开始初始化");
                DoorMessage doorMessage = ((ActivingRestResponse) response).getResponse();
                if (doorMessage == null) {
                    return true;
                }

                // The door id is stored before initServerKey is called, because recordActived
                // needs it when the device answers with action 2.
                mActivingId = doorMessage.getDoorId();
                AclinkMessage aclinkMessage = doorMessage.getBody();
                if (aclinkMessage == null) {
                    return true;
                }

                String encrypted = aclinkMessage.getEncrypted();
                if (encrypted == null) {
                    return true;
                }
                AclinkController.instance().initServerKey(mDevice, encrypted, this);
                break;
            // Old-device flow is complete. The success screen shows the typed name, or the device
            // name when the field is empty.
            case REQUEST_ACTIVED:
                hideProgress();
                String sceneName = mEtName.getText().toString().trim();
                AclinkActiveSuccessActivity.actionActivity(this, Utils.isNullString(sceneName) ? mDevice.getName() : sceneName);
                finish();
                break;
            case REQUEST_ACTIVINGV2:
                // Hides the progress shown by activingV2 before any check, so a short reply does
                // not leave the dialog up.
                hideProgress();
                if (response == null) {
                    return false;
                }
                DoorMessage doorMessage1 = ((ActivingV2RestResponse) response).getResponse();
                if (doorMessage1 == null) {
                    return true;
                }

                // The door id and activation data are both stored before the tips appear;
                // btn_start_active and the QR drawing rely on them.
                mActivingId = doorMessage1.getDoorId();
                AclinkMessage aclinkMessage1 = doorMessage1.getBody();
                if (aclinkMessage1 == null) {
                    return true;
                }
                mActiveData = aclinkMessage1.getEncrypted();

                mLayoutActiveTips.setVisibility(View.VISIBLE);
                mLayoutActive.setVisibility(View.GONE);


                // For Bluetooth, the diagram explains how to put the reader into activation mode,
                // and the start button and its divider become visible.
                if (mActiveType == TYPE_ACTIVE_BT) {
                    mImgQr.setImageResource(R.drawable.aclink_entrance_guard_management_activation_diagram_img);
                    mTvTips.setText(R.string.aclink_bluetooth_active_tips);
                    mTvStartActive.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                } else if (mActiveType == TYPE_ACTIVE_QR) {
                    // The QR code then replaces the diagram on the same view, so the reader can
                    // scan it.
                    mImgQr.setImageResource(R.drawable.aclink_entrance_guard_management_activation_diagram_img);
                    QRCodeUtil.displayQRImage(mImgQr, mActiveData);
                    mTvTips.setText("请使用待激活门禁读头扫描以上二维码");
                    mTvStartActive.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                }


                break;
            // New-device flow is complete; the success screen is named just as in REQUEST_ACTIVED.
            case REQUEST_ACTIVEDV2:
                hideProgress();
                String sceneName2 = mEtName.getText().toString().trim();
                AclinkActiveSuccessActivity.actionActivity(this, Utils.isNullString(sceneName2) ? mDevice.getName() : sceneName2);
                finish();
                break;
        }

        // Every handled id, and any id not listed, returns true.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Progress is hidden for every error. Only a registration failure with code 10001 gets its
        // own message, which says the door is already activated and its old record must be deleted
        // first; that case returns true and all others return false.
        hideProgress();
        if (request.getId() == REQUEST_ACTIVING) {
            //TODO show message
            if (request.getErrCode() == 10001) {
                ToastManager.showToastShort(this, "门禁已经被激活过了，您须删除以前的激活记录");
                return true;
            }

        }

        return false;
    }

}
