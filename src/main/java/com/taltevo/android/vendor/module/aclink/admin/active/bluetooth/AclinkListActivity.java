package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.AccesscontrolListAdapter;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.ble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth entry of enterprise door management: scans for the access-control locks nearby and
 * lists them; a row's own button starts activating that lock. Pulling down scans again.
 */
public class AclinkListActivity extends BaseFragmentActivity implements UiProgress.Callback {

    private final List<BleDevice> mDevices = new ArrayList<>();
    private AccesscontrolListAdapter mAdapter;
    private SwipeRefreshLayout mRefresh;
    private UiProgress mUiProgress;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AclinkListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_list);
        mRefresh = findViewById(R.id.swipe_refresh_layout);
        ListView listView = findViewById(R.id.list_view);
        mAdapter = new AccesscontrolListAdapter(this, mDevices);
        listView.setAdapter(mAdapter);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((FrameLayout) findViewById(R.id.top_layout), mRefresh);
        // A pull-to-refresh scans again directly, without repeating the Bluetooth checks.
        mRefresh.setOnRefreshListener(this::scan);
        checkAndScan();
    }

    private void checkAndScan() {
        // Checks in order: BLE support, then Bluetooth on, then location. The first that fails is
        // shown as the error, and no scan starts.
        AclinkController.instance().checkBluetoothStatus(this, (ble, bluetooth, location) -> {
            if (!ble) {
                mUiProgress.error(getString(R.string.aclink_bluetooth_error_not_support));
            } else if (!bluetooth) {
                mUiProgress.error(getString(R.string.aclink_bluetooth_not_on_msg));
            } else if (!location) {
                mUiProgress.error(getString(R.string.aclink_bluetooth_request_location_msg));
            } else {
                scan();
            }
        });
    }

    private void scan() {
        // Cleared before scanning, so a rescan lists only the devices seen this time.
        mDevices.clear();
        mAdapter.notifyDataSetChanged();
        mUiProgress.loading();
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                // Keeps only access-control locks, each once; the contains check relies on how
                // BleDevice defines equality.
                if (AclinkUtil.isAclink(bleDevice) && !mDevices.contains(bleDevice)) {
                    mDevices.add(bleDevice);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void scanStop() {
                // Scanning has ended, so pull-to-refresh stops and the empty or list state is
                // decided here.
                mRefresh.setRefreshing(false);
                if (mDevices.isEmpty()) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_search_nearby_empty_hint));
                } else {
                    mUiProgress.loadingSuccess();
                }
            }
        });
    }

    @Override
    public void todoAfterEmpty() {
        // Every retry runs the checks again, since Bluetooth or location may have been turned on
        // in the meantime.
        checkAndScan();
    }

    @Override
    public void todoAfterError() {
        checkAndScan();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        checkAndScan();
    }
}
