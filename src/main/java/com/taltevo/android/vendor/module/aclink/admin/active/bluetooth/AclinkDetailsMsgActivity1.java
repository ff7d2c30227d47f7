/*
 * Shows a details screen for a Bluetooth door access device, launched with the same "ble_device"
 * and "data" extras as AclinkDetailsMsgActivity. onCreate runs parseArguments, initView and
 * loadData in that order. loadData fills the device text fields from the parsed DoorAccessDTO. It
 * then places a community or enterprise fragment into relationship_container, handing it the raw
 * JSON string rather than the parsed object.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 蓝牙设备详情界面
 */
public class AclinkDetailsMsgActivity1 extends BaseFragmentActivity {

    private BleDevice mBleDevice;
    /**
     * Kept alongside the parsed DTO because loadData passes this string, not the DTO, to the owner
     * fragments.
     */
    private String mDoorAccessJSON;
    private DoorAccessDTO mDoorAccessDTO;

    // view
    private TextView mTvDeviceName;
    private TextView mTvDeviceType;
    private TextView mTvDeviceVersion;
    private TextView mTvMacAddress;
    private TextView mTvCreateTime;
    private TextView mTvCreator;
    private TextView mTvMoreFirmwareInfo;

    /**
     * The keys match the ones parseArguments reads, and they are the same as the other details
     * screen, so callers build both screens from the same arguments.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, String mDoorAccessJSON) {
        Intent intent = new Intent(context, AclinkDetailsMsgActivity1.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("data", mDoorAccessJSON);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_detail_msg);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // loadData uses the views found by initView and the fields set by parseArguments, so this
        // order is required.
        parseArguments();
        initView();
        loadData();

    }

    private void initView() {
        mTvDeviceName = findViewById(R.id.tv_device_name);
        mTvDeviceType = findViewById(R.id.tv_device_type);
        mTvDeviceVersion = findViewById(R.id.tv_device_version);
        mTvMacAddress = findViewById(R.id.tv_mac_address);
        mTvCreateTime = findViewById(R.id.tv_create_time);
        mTvCreator = findViewById(R.id.tv_creator);
        mTvMoreFirmwareInfo = findViewById(R.id.tv_more_firmware_info);
        mTvMoreFirmwareInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 跳转至查看更多固件信息的界面
                MoreFirmwareInfoActivity.actionActivity(AclinkDetailsMsgActivity1.this, mBleDevice);
            }
        });
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");
        mDoorAccessJSON = intent.getStringExtra("data");
        // Parsing is skipped when Utils.isNullString is true for the JSON, and mDoorAccessDTO then
        // stays null.
        if (!Utils.isNullString(mDoorAccessJSON)) {
            mDoorAccessDTO = GsonHelper.fromJson(mDoorAccessJSON, DoorAccessDTO.class);
        }
    }

    private void loadData() {
        // mBleDevice is used here without a null check, so the "ble_device" extra is required. The
        // firmware link is made visible only for new devices; otherwise it keeps its layout
        // visibility.
        if (mBleDevice.isNew()) {
            mTvMoreFirmwareInfo.setVisibility(View.VISIBLE);
        }
        if (mDoorAccessDTO != null) {
            String deviceName = mDoorAccessDTO.getDisplayName();
            mTvDeviceName.setText(deviceName);

            byte doorType = mDoorAccessDTO.getDoorType();
            // WiFi and no-WiFi codes map to version 1, ZUOLIN_V3 maps to version 3, and any other
            // code maps to version 2.
            if (doorType == DoorAccessType.ZLACLINK_WIFI.getCode() || doorType == DoorAccessType.ZLACLINK_NOWIFI.getCode()) {
                mTvDeviceType.setText(R.string.aclink_bluetooth_detail_version_1);
            } else if (doorType == DoorAccessType.ZUOLIN_V3.getCode()) {
                mTvDeviceType.setText(R.string.aclink_bluetooth_detail_version_3);
            } else {
                mTvDeviceType.setText(R.string.aclink_bluetooth_detail_version_2);
            }

            String version = mDoorAccessDTO.getVersion();
            // Missing values show as an empty string here, not as a placeholder. The MAC and
            // creator fields do the same.
            mTvDeviceVersion.setText(Utils.isNullString(version) ? "" : version);

            String mac = mDoorAccessDTO.getHardwareId();
            mTvMacAddress.setText(Utils.isNullString(mac) ? "" : mac);

            // The create time must be present in the JSON, since getTime() is called on it
            // directly.
            long createTime = mDoorAccessDTO.getCreateTime().getTime();
            mTvCreateTime.setText(DateUtils.changeDate2String3(DateUtils.changLong2Date(createTime)));

            String creatorName = mDoorAccessDTO.getCreatorName();
            mTvCreator.setText(Utils.isNullString(creatorName) ? "" : creatorName);

            byte ownerType = mDoorAccessDTO.getOwnerType();
            // COMMUNITY loads CommunityMsgFragment and ENTERPRISE loads EnterpriseMsgFragment. Any
            // other owner type leaves the container empty. replace() removes any fragment already
            // in the container, so at most one owner fragment is left there.
            if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
                // 加载CommunityMsgFragment
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.relationship_container, CommunityMsgFragment.newInstance(mDoorAccessJSON))
                        .commit();
            } else if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
                // 加载EnterpriseMsgFragment
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.relationship_container, EnterpriseMsgFragment.newInstance(mDoorAccessJSON))
                        .commit();
            }

        }

    }


}
