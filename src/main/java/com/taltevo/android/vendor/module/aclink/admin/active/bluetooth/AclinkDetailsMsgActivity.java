/*
 * Shows a details screen for one Bluetooth door access device, filled from a JSON-encoded
 * DoorAccessDTO passed in the launching Intent. actionActivity packs the device and the JSON into
 * extras. onCreate sets the layout and status bar, then runs parseArguments, initView and initData
 * in that order. initData needs the DTO from parseArguments and the views from initView, so it
 * must run last. The DTO's owner type picks one of two layouts: a community layout with project,
 * building, floor rows and divider lines, or an office-address layout.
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
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;

/**
 * 蓝牙设备详情界面
 */
public class AclinkDetailsMsgActivity extends BaseFragmentActivity {

    /**
     * Raw JSON from the "data" extra. It is parsed only when non-null.
     */
    private String mData;
    private BleDevice mBleDevice;
    private TextView mTvDeviceName;
    private TextView mTvDeviceType;
    private TextView mTvDeviceVersion;
    private TextView mTvMacAddress;
    private TextView mTvAddTime;
    private TextView mTvAddMan;
    private TextView mTvCompanyName;
    /**
     * Stays null when no "data" extra was given, and initData then leaves every view as the layout
     * defines it.
     */
    private DoorAccessDTO mDoorAccessDTO;
    private LinearLayout mLayoutPublicAclink;
    private TextView mTvBelongProject;
    private TextView mTvBelongBuilding;
    private TextView mTvOfficeAddress;
    private LinearLayout mLayoutProject;
    private LinearLayout mLayoutBuilding;
    private LinearLayout mLayoutOfficeAddress;
    private LinearLayout mLayoutFloor;
    private TextView mTvBelongFloor;
    private View mLine1;
    private View mLine2;
    private TextView mTvMoreFirmwareInfo;

    /**
     * The extra keys "ble_device" and "data" must match the ones parseArguments reads back. The
     * device is read with getParcelableExtra, so it travels as a Parcelable.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, String data) {
        Intent intent = new Intent(context, AclinkDetailsMsgActivity.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_details_msg);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // parseArguments must come first so that mBleDevice and mDoorAccessDTO are set before the
        // click handler and initData use them. initData also writes into views that only initView
        // looks up.
        parseArguments();
        initView();
        initData();

    }

    private void parseArguments() {
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");
        mData = intent.getStringExtra("data");
        if (mData != null) {
            mDoorAccessDTO = GsonHelper.fromJson(mData, DoorAccessDTO.class);
        }
    }

    private void initView() {
        mTvDeviceName = findViewById(R.id.tv_device_name);
        mTvDeviceType = findViewById(R.id.tv_device_type);
        mTvDeviceVersion = findViewById(R.id.tv_device_version);
        mTvMacAddress = findViewById(R.id.tv_mac_address);
        mTvAddTime = findViewById(R.id.tv_add_time);
        mTvAddMan = findViewById(R.id.tv_add_man);
        mTvCompanyName = findViewById(R.id.tv_company_name);
        mTvOfficeAddress = findViewById(R.id.tv_office_address);
        mLayoutPublicAclink = findViewById(R.id.layout_public_aclink);
        mLayoutProject = findViewById(R.id.layout_project);
        mLayoutBuilding = findViewById(R.id.layout_belong_building);
        mLayoutOfficeAddress = findViewById(R.id.layout_office_address);
        mLayoutFloor = findViewById(R.id.layout_belong_floor);
        mTvBelongProject = findViewById(R.id.tv_belong_project);
        mTvBelongBuilding = findViewById(R.id.tv_belong_building);
        mTvBelongFloor = findViewById(R.id.tv_belong_floor);
        mLine1 = findViewById(R.id.line);
        mLine2 = findViewById(R.id.divider);
        mTvMoreFirmwareInfo = findViewById(R.id.tv_more_firmware_info);
        // The handler reads mBleDevice when the click happens, so it passes whatever
        // parseArguments stored, including null if the extra was absent.
        mTvMoreFirmwareInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 跳转至查看更多固件信息的界面
                MoreFirmwareInfoActivity.actionActivity(AclinkDetailsMsgActivity.this, mBleDevice);
            }
        });
    }

    /**
     * Does nothing at all when the DTO is null, so there is no partial fill and no placeholder
     * text.
     */
    private void initData() {
        if (mDoorAccessDTO != null) {
            Long ownerId = mDoorAccessDTO.getOwnerId();
            byte ownerType = mDoorAccessDTO.getOwnerType();
            String deviceName = mDoorAccessDTO.getDisplayName();
            byte doorType = mDoorAccessDTO.getDoorType();
            String version = mDoorAccessDTO.getVersion();
            String mac = mDoorAccessDTO.getHardwareId();
            // getTime() is called directly on the DTO's create time, so the JSON must carry that
            // field for this screen to open.
            long createTime = mDoorAccessDTO.getCreateTime().getTime();
            String creatorName = mDoorAccessDTO.getCreatorName();
            String communityName = mDoorAccessDTO.getCommunityName();
            String buildingName = mDoorAccessDTO.getBuildingName();
            String floorName = mDoorAccessDTO.getFloorName();
            // 公司名称
            String organizationName = mDoorAccessDTO.getOrganizationName();
            // 详细地址
            String addressDetail = mDoorAccessDTO.getAddressDetail();

            mTvDeviceName.setText(deviceName);
            // Both the WiFi and no-WiFi codes get the version 1 label. Every other door type,
            // including codes not listed here, gets version 2.
            if (doorType == DoorAccessType.ZLACLINK_WIFI.getCode() || doorType == DoorAccessType.ZLACLINK_NOWIFI.getCode()) {
                mTvDeviceType.setText(R.string.aclink_bluetooth_detail_version_1);
            } else {
                mTvDeviceType.setText(R.string.aclink_bluetooth_detail_version_2);
            }
            // TextUtils.isEmpty is true for both null and "", so a missing or blank version shows
            // the aclink_null placeholder. The MAC, creator and community fields below follow the
            // same rule.
            mTvDeviceVersion.setText(TextUtils.isEmpty(version) ? getString(R.string.aclink_null) : version);
            mTvMacAddress.setText(TextUtils.isEmpty(mac) ? getString(R.string.aclink_null) : mac);
            Date date = DateUtils.changLong2Date(createTime);
            mTvAddTime.setText(DateUtils.changeDate2StringDetail(date));
            mTvAddMan.setText(TextUtils.isEmpty(creatorName) ? getString(R.string.aclink_null) : creatorName);
            // For community owners, the company name is looked up by ownerId in the local
            // CommunityCache rather than taken from the DTO. A cache miss shows the placeholder.
            if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                CommunityModel communityModelById = CommunityCache.getCommunityModelById(AclinkDetailsMsgActivity.this, ownerId);
                mTvCompanyName.setText(communityModelById == null ? getString(R.string.aclink_null) : communityModelById.getName());
                // Shows the project, building and floor rows and both divider lines, and hides the
                // office-address row and text.
                mLayoutProject.setVisibility(View.VISIBLE);
                mTvOfficeAddress.setVisibility(View.GONE);
                mTvBelongProject.setText(TextUtils.isEmpty(communityName) ? getString(R.string.aclink_null) : communityName);
                mTvBelongBuilding.setText(TextUtils.isEmpty(buildingName) ? getString(R.string.aclink_null) : buildingName);
                mTvBelongFloor.setText(TextUtils.isEmpty(floorName) ? getString(R.string.aclink_null) : floorName);
                mLayoutBuilding.setVisibility(View.VISIBLE);
                mLayoutFloor.setVisibility(View.VISIBLE);
                mLayoutOfficeAddress.setVisibility(View.GONE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
            } else {
                // Any owner type other than COMMUNITY takes this branch. Here a null organization
                // name becomes an empty string, not the placeholder.
                mTvCompanyName.setText(organizationName == null ? "" : organizationName);
                mLayoutProject.setVisibility(View.GONE);
                mTvOfficeAddress.setVisibility(View.VISIBLE);
                mTvOfficeAddress.setText(TextUtils.isEmpty(addressDetail) ? getString(R.string.aclink_null) : addressDetail);
                // mLayoutPublicAclink is made visible only in this branch. The community branch
                // never touches it, so there its visibility comes from the layout.
                mLayoutPublicAclink.setVisibility(View.VISIBLE);
                mLayoutBuilding.setVisibility(View.GONE);
                mLayoutFloor.setVisibility(View.GONE);
                mLayoutOfficeAddress.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            }
        }
    }


}
