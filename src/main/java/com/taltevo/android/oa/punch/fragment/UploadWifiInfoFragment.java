package com.taltevo.android.oa.punch.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Punch clock tool (route attendance/punchClockTool, type 1): shows the name and MAC of the
 * Wi-Fi the phone is connected to, the values an administrator enters as a punch Wi-Fi.
 */
public class UploadWifiInfoFragment extends BaseFragment {
    private TextView mTvInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_tool_info, container, false);
        mTvInfo = view.findViewById(R.id.tv_punch_tool_info);
        view.findViewById(R.id.tv_punch_tool_refresh).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showWifiInfo();
            }
        });
        setTitle(getString(R.string.punch_tool_wifi));
        showWifiInfo();
        return view;
    }

    /**
     * Runs when the view is made and on each refresh tap, and reads the current Wi-Fi state each
     * time.
     */
    private void showWifiInfo() {
        // Taken from the application context so the manager does not hold this fragment's
        // activity.
        WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            mTvInfo.setText(R.string.punch_tool_wifi_off);
            return;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // A null BSSID is treated as not connected.
        if (info == null || info.getBSSID() == null) {
            mTvInfo.setText(R.string.punch_tool_wifi_unconnected);
            return;
        }
        // The SSID may be reported wrapped in double quotes, and they are stripped. A null SSID
        // shows as empty.
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        mTvInfo.setText(getString(R.string.punch_tool_wifi_info, ssid, info.getBSSID()));
    }
}
