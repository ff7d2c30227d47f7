/*
 * Collects the settings for activating a door-access device by Bluetooth or by QR code, checks
 * them, and passes a JSON-serialized DoorAccessActivingV2Command to the next screen. onCreate
 * reads the device and mode from the launching intent. It reads the owner type from the MMKV store
 * "aclink", then sets the owner id, label and a relative-selection fragment for enterprise or
 * community owners. Building, floor, site, location and alid-type choices arrive as EventBus
 * events on the main thread, and the group comes back through onActivityResult. The Next button
 * reads all of these fields, and a successful ActiveResultEvent closes the screen.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AclinkActiveActivity1 extends BaseFragmentActivity {
    /**
     * Comes from the launching intent and may be null; Next rejects null only in Bluetooth mode.
     */
    private BleDevice mBleDevice;
    private TextView mTvActiveTips;
    private TextView mTvGroup;
    private TextView mTvLocation;
    private TextView mTvRelative;
    private TextView mTvRelativeTitle;
    private CleanableEditText mEtName;
    private CleanableEditText mEtDesc;
    /**
     * 0 means no group is chosen; it is copied into the command only when nonzero.
     */
    private long mGroupId;
    private String mLocationAddress;
    /**
     * Set in onCreate from OrganizationHelper or CommunityHelper; a value of 0 makes Next stop
     * with the choose-ownership hint.
     */
    private long mOwnerId;
    /**
     * Holds an AclinkValueOwnerType code narrowed to byte so it can be compared with getCode()
     * results.
     */
    private byte mOwnerType;
    private String mBuildingName;
    //Integer.MIN_VALUE 表示尚未选择楼层
    private long mFloorNum = Integer.MIN_VALUE;
    /**
     * 0 means no building; community owners cannot pass Next until a ChooseBuildingEvent sets it.
     */
    private long mBuildingId;
    /**
     * -1 means no site; non-community owners cannot pass Next until onChooseEvent sets it, while
     * community owners may have it preset in onCreate.
     */
    private long mCompanySiteId = -1;
    private String mCompanyName;
    /**
     * Holds Constant.ACTIVE_TYPE_BT or ACTIVE_TYPE_QR; Next sends every value other than
     * ACTIVE_TYPE_BT down the QR path.
     */
    private int mActiveType;
    /**
     * 0 means no alid type; the command gets a communal level only when this is nonzero.
     */
    private byte mAlidType = 0;

    /**
     * Stores the device and mode under "ble_device" and "active_type", the same keys onCreate
     * reads back.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, int type) {
        Intent intent = new Intent(context, AclinkActiveActivity1.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("active_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();

        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");

        // An absent extra yields 0.
        this.mActiveType = intent.getIntExtra("active_type", 0);
        this.mTvActiveTips = findViewById(R.id.tv_active_tips);
        if (mActiveType==Constant.ACTIVE_TYPE_BT) {
            setTitle(R.string.aclink_bluetooth_active_title);
            this.mTvActiveTips.setText(R.string.aclink_bluetooth_active_title_msg);
        } else  if (mActiveType==Constant.ACTIVE_TYPE_QR) {
            setTitle(R.string.aclink_qrcode_active_title);
            this.mTvActiveTips.setText(R.string.aclink_qrcode_active_title_msg);
        }

        this.mEtName = findViewById(R.id.et_name);
        // Gives ValidatorUtil the name field, a length of 26 and the hint text to show.
        ValidatorUtil.lengthFilter(this, this.mEtName, 26, getString(com.taltevo.android.vendor.module.aclink.R.string.aclink_editor_length_26_hint));

        LinearLayout layoutLocation = findViewById(R.id.location_container);
        mTvLocation = findViewById(R.id.tv_location);
        layoutLocation.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Location text is updated separately, when an Address event reaches
                // onAddressEvent.
                LocateAddressActivity.actionActivity(AclinkActiveActivity1.this, new Bundle(), false);
            }
        });
        this.mEtDesc = findViewById(R.id.et_desc);

        LinearLayout layoutGroup = findViewById(R.id.group_container);
        mTvGroup = findViewById(R.id.tv_group);
        layoutGroup.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Community owners must have a project id before the group chooser opens; every
                // other owner type opens it directly, even when mOwnerId is 0.
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                    if (mOwnerId == 0) {
                        ToastManager.show(AclinkActiveActivity1.this, R.string.aclink_click_choose_ownership_hint);

                    } else {
                        // The chosen group returns through onActivityResult under
                        // REQUEST_CODE_CHOOSE_GROUP.
                        AclinkChooseActivity.actionActivityForRequest(AclinkActiveActivity1.this, Constant.REQUEST_CODE_CHOOSE_GROUP, mBleDevice,mOwnerType, mOwnerId, AclinkChooseActivity.TYPE_CHOOSE_ACLINK_GROUP);
                    }
                } else {
                    AclinkChooseActivity.actionActivityForRequest(AclinkActiveActivity1.this, Constant.REQUEST_CODE_CHOOSE_GROUP , mBleDevice,mOwnerType, mOwnerId, AclinkChooseActivity.TYPE_CHOOSE_ACLINK_GROUP);
                }
            }
        });

        mTvRelativeTitle = findViewById(R.id.tv_relative_title);
        mTvRelative = findViewById(R.id.tv_relative);

        MMKV kv = MMKV.mmkvWithID("aclink");
        // Falls back to the ENTERPRISE code when the key is absent; the stored int is cast to byte
        // to match the field.
        mOwnerType = (byte) kv.decodeInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.getCode());

        // Owner types that are neither enterprise nor community set no owner id and no fragment,
        // so mOwnerId stays 0 and Next stops.
        if (mOwnerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            mTvRelativeTitle.setText(R.string.aclink_active_label_company);
            mTvRelative.setText(OrganizationHelper.getName());
            mOwnerId = OrganizationHelper.getOrganizationId();
            getSupportFragmentManager().beginTransaction().replace(R.id.select_relative_container, RelativeEnterpriseFragment.newInstance(mOwnerId, mOwnerType)).commit();
        } else if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            mOwnerId = CommunityHelper.getCommunityId();
            mTvRelativeTitle.setText(R.string.aclink_active_label_project);
            mTvRelative.setText(CommunityHelper.getCommunityName());
            getSupportFragmentManager().beginTransaction().replace(R.id.select_relative_container, RelativeCommunityFragment.newInstance(mOwnerId, mOwnerType)).commit();

            // Presets the site from cached addresses of this community: an entry qualifies when it
            // is active and has the manager flag. Null entries are skipped, and when several
            // entries match, the last one in list order wins.
            List<AddressModel> addresseModles = AddressCache.getAddressesByCommunity(mOwnerId);
            if (CollectionUtils.isNotEmpty(addresseModles)) {
                for (AddressModel model : addresseModles) {
                    if (model == null) {
                        continue;
                    }
                    if (model.getStatus() == GroupMemberStatus.ACTIVE.getCode() && model.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                        mCompanySiteId = model.getId();
                        mCompanyName = model.getName();
                    }
                }
            }
        }


        TextView nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Checks run in a fixed order: device (Bluetooth only), name, then the
                // owner-specific fields. The first failure shows a toast and returns, so no
                // command is built.
                if (mActiveType == Constant.ACTIVE_TYPE_BT){
                    if(mBleDevice == null){
                        ToastManager.showToastShort(AclinkActiveActivity1.this, "门禁为空");
                        return;
                    }
                }
                final String name = mEtName.getText().toString().trim();
                final String desc = mEtDesc.getText().toString().trim();

                if (Utils.isNullString(name)) {
                    ToastManager.showToastShort(AclinkActiveActivity1.this, "门禁名称不能为空");
                    return;
                }


                // A community owner needs a project, a building and a floor. A floor of 0 is
                // accepted, because only Integer.MIN_VALUE counts as unset.
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {

                    if (mOwnerId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, R.string.aclink_click_choose_ownership_hint);
                        return;
                    }

                    if (mBuildingId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, R.string.aclink_click_choose_building_hint);
                        return;
                    }

                    if (mFloorNum == Integer.MIN_VALUE) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, R.string.aclink_click_choose_floor_hint);
                        return;
                    }
                } else {
                    // Every other owner type needs an owner id and a site.
                    if (mOwnerId == 0) {
                        ToastManager.showToastShort(AclinkActiveActivity1.this, R.string.aclink_click_choose_ownership_hint);
                        return;
                    }

                    if (mCompanySiteId == -1) {
                        ToastManager.show(AclinkActiveActivity1.this, R.string.aclink_active_label_office_tips);
                        return;
                    }
                }

                DoorAccessActivingV2Command cmd = new DoorAccessActivingV2Command();
                // In QR mode the device can be null, and then no hardware id is set.
                if(mBleDevice != null &&  !TextUtils.isEmpty(mBleDevice.getMac())){
                    cmd.setHardwareId(mBleDevice.getMac());
                }

                if(mBleDevice != null && !TextUtils.isEmpty(mBleDevice.getVersion())){
                    cmd.setFirwareVer(mBleDevice.getVersion());
                }else{
                    //没有设备版本号时传固定值3.0.1.8
                    cmd.setFirwareVer("3.0.1.8");
                }
                cmd.setName(name);
                // The trimmed name fills both the name and the display name.
                cmd.setDisplayName(name);
                if (!Utils.isNullString(desc)) {
                    cmd.setDescription(desc);
                }
                // Stays null when no location was chosen.
                cmd.setAddress(mLocationAddress);

                if (mGroupId != 0) {
                    cmd.setGroupId(mGroupId);
                }

                cmd.setOwnerType(mOwnerType);
                cmd.setOwnerId(mOwnerId);


                // Building and floor are sent only for community owners. The floor goes as a
                // decimal string, so floor -2 becomes "-2".
                if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                    cmd.setBuilidngId(mBuildingId);
                    cmd.setFloorNum(String.valueOf(mFloorNum));
                }

                // Set for every owner type, so a community owner sends -1 when no site was preset
                // or chosen.
                cmd.setAddressId(mCompanySiteId);

                if (mAlidType != 0) {
                    cmd.setCommunalLevel(mAlidType);
                }

                if(mActiveType == Constant.ACTIVE_TYPE_BT){
                    // The Bluetooth step receives the device itself plus the command as JSON.
                    AclinkActiveBtNextActivity.actionActivity(AclinkActiveActivity1.this, mBleDevice, GsonHelper.toJson(cmd));
                }
                else{
                    // The QR step receives display values in an ActiveModel alongside the command
                    // JSON. For community owners, the floor text is the floor resource string
                    // formatted with mFloorNum.
                    final ActiveModel activeModel = new ActiveModel();
                    activeModel.ownerId = mOwnerId;
                    activeModel.ownerType= mOwnerType;
                    if (mOwnerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                        activeModel.enterpriseName = mTvRelative.getText().toString();
                        activeModel.companyName = mCompanyName;
                        activeModel.buildingName = mBuildingName;
                        activeModel.floorNum = getString(R.string.aclink_bluetooth_active_floor_no,mFloorNum);
                    }else {
                        // Non-community owners send an empty companySite.
                        activeModel.companySite = "";
                    }
                    activeModel.alidType = mAlidType;

                    AclinkActiveQrNextActivity1.actionActivity(AclinkActiveActivity1.this, GsonHelper.toJson(cmd),GsonHelper.toJson(activeModel));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        // A null event is ignored and the previous location stays.
        if (address != null) {
            mLocationAddress = address.getAddress();
            mTvLocation.setText(mLocationAddress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseEvent(ChooseEvent event) {
        if (event != null) {
            // Any ChooseEvent replaces the site id with the chosen model's id, for community
            // owners as well.
            mCompanySiteId = event.getChooseModel().getId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBuildingEvent(ChooseBuildingEvent event) {
        if (event != null) {
            mBuildingName = event.getBuildingName();
            mBuildingId = event.getBuildingId();
            // Name, building id and floor are replaced together from one event, so a new building
            // always comes with its floor.
            mFloorNum = event.getFloorNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAlidTypeEvent(ChooseAlidTypeEvent event) {
        // An id of 0 is ignored, so an earlier choice is kept.
        if (event != null && event.getId() != 0) {
            mAlidType = event.getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the group unchanged. A missing "id"
        // extra gives 0, the same value as no group.
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_CODE_CHOOSE_GROUP) {
            mGroupId = data.getLongExtra("id", 0);
            mTvGroup.setText(data.getStringExtra("name"));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        // A failed result leaves this screen open with its fields intact.
        if (event != null && event.isSuccess()) {
            finish();
        }
    }
}
