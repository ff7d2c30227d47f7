/*
 * Shows the firmware screen for a door controller and asks the REST service about firmware for the
 * given BLE and WiFi versions. onCreate reads the launch extras, sets the views to the "latest
 * version" state, and then sends the check, so the callback always finds the view fields set. A
 * non-null response reapplies that same view state, and a null result or an error only hides the
 * progress dialog.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.CheckFirmwareVersionCommand;
import com.taltevo.aclink.rest.aclink.CheckFirmwareVersionRequest;
import com.taltevo.aclink.rest.aclink.CheckFirmwareVersionRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

public class AclinkUpgradeActivity extends BaseFragmentActivity {
    private static final String EXTRA_DEVICE = "device";
    private static final String EXTRA_DOOR_ID = "door_id";
    private static final String EXTRA_BLE_VERSION = "ble_version";
    private static final String EXTRA_WIFI_VERSION = "wifi_version";

    private BleDevice mDevice;
    private long mDoorId;
    private String mBleVersion;
    private String mWifiVersion;

    /**
     * These four views are toggled together: the message panel against the progress panel,
     * download button and progress bar.
     */
    private LinearLayout mLayoutProgress;
    private LinearLayout mLayoutMsg;
    private Button mBtnDownload;
    private TextView mTvVersion;
    private TextView mTvDesc;
    private ProgressBar mProgressBar;

    /**
     * The extra keys written here must match those read in parseArguments.
     */
    public static void actionActivity(Context context, BleDevice device, long doorId, String bleVersion, String wifiVersion) {
        Intent intent = new Intent(context, AclinkUpgradeActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_BLE_VERSION, bleVersion);
        intent.putExtra(EXTRA_WIFI_VERSION, wifiVersion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_upgrade);
        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true).init();
        parseArguments();
        initView();
        // Called after initView because the response callback touches the view fields.
        checkUpgrade(mDoorId, mBleVersion, mWifiVersion);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mBleVersion = intent.getStringExtra(EXTRA_BLE_VERSION);
        mWifiVersion = intent.getStringExtra(EXTRA_WIFI_VERSION);
    }

    private void initView() {
        mLayoutProgress = findViewById(R.id.layout_progress);
        mLayoutMsg = findViewById(R.id.layout_msg);
        mBtnDownload = findViewById(R.id.btn_download);
        mTvVersion = findViewById(R.id.tv_version);
        mTvDesc = findViewById(R.id.tv_desc);
        mProgressBar = findViewById(R.id.progress);

        mTvVersion.setText("Example Ac200 1.0.0");
        // The description starts as the latest-version tip from resources.
        mTvDesc.setText(R.string.aclink_firmware_version_latest_tips);

        // Initial state: only the message panel is visible.
        mLayoutProgress.setVisibility(View.GONE);
        mLayoutMsg.setVisibility(View.VISIBLE);
        mBtnDownload.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    private void checkUpgrade(long doorId, String bleVersion, String wifiVersion) {
        // 0 is the default when the door id extra is missing; no request is sent, and the initial
        // view stays.
        if (doorId == 0) {
            return;
        }

        CheckFirmwareVersionCommand cmd = new CheckFirmwareVersionCommand();
        cmd.setDoorId(doorId);
        // Versions are passed as received and are null when their extras were absent.
        cmd.setBleVer(bleVersion);
        cmd.setWifiVer(wifiVersion);

        CheckFirmwareVersionRequest request = new CheckFirmwareVersionRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if (restRequestBase != null && restResponseBase != null) {
                    // The response is cast to CheckFirmwareVersionRestResponse, and its payload is
                    // only null-checked, not read. The method returns true for any non-null
                    // request and response pair.
                    if (((CheckFirmwareVersionRestResponse) restResponseBase).getResponse() != null) {
                        mLayoutProgress.setVisibility(View.GONE);
                        mLayoutMsg.setVisibility(View.VISIBLE);
                        mBtnDownload.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                    return true;
                }
                // Reached when either argument is null; hides any progress dialog.
                hideProgress();
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        // request.call() builds the request, and executeRequest queues it.
        this.executeRequest(request.call());

    }
}
