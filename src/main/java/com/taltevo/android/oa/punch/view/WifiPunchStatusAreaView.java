package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;

/**
 * Wi-Fi punch area: in range while the phone is connected to one of the organization's punch
 * Wi-Fi networks (matched by access point MAC, or by name where no MAC is set). The connection is
 * checked again every 2 seconds.
 */
public class WifiPunchStatusAreaView extends PunchStatusAreaView {
    /**
     * Time between Wi-Fi checks, in milliseconds.
     */
    private static final long CHECK_INTERVAL = 2000L;

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private TextView mTvHint;

    private Handler mHandler;
    private boolean isFinish;
    private String mWifiMac;

    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops a tick that was already queued when the area was destroyed.
            if (isFinish) {
                return;
            }
            checkWifi();
            // The check reposts itself, so initStatus posts it only once.
            mHandler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    public WifiPunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }

    @Override
    protected View loadView() {
        // The view is inflated only once and reused on later calls.
        if (mView == null) {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_locate_punch_status_area, null);
        }
        return mView;
    }

    @Override
    protected void initViews() {
        mIvIcon = mView.findViewById(R.id.iv_icon);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvLocating = mView.findViewById(R.id.tv_locating);
        mTvHint = mView.findViewById(R.id.tv_hint);
    }

    @Override
    protected void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The hint opens Wi-Fi settings only when Wi-Fi is off or out of range. show()
                // also disables the hint in the other states.
                if (getStatus() == STATUS_NOT_OPENED || getStatus() == STATUS_OUT_OF_RANGE) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No Wi-Fi settings screen on this device: nothing to open.
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mHandler = new Handler();
    }

    @Override
    protected void initStatus() {
        if (mResponse == null || mResponse.getWifis() == null || mResponse.getWifis().isEmpty()) {
            setStatus(STATUS_UNSET);
            return;
        }
        mHandler.post(mCheckRunnable);
    }

    private void checkWifi() {
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The MAC is cleared so that a punch sent now carries none.
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            mWifiMac = null;
            setStatus(STATUS_NOT_OPENED);
            return;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        mWifiMac = getConnectedBssid(mActivity);
        // Wi-Fi is on but no access point is connected.
        if (mWifiMac == null) {
            setStatus(STATUS_FAILED);
            return;
        }
        // A missing SSID can still match by MAC.
        setStatus(isWifiMatched(mResponse.getWifis(), mWifiMac, info == null ? null : info.getSSID())
                ? STATUS_IN_RANGE : STATUS_OUT_OF_RANGE);
    }

    /**
     * The MAC (BSSID) of the access point the phone is connected to, or null when not connected.
     */
    static String getConnectedBssid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // A missing BSSID, or one of all zeros, counts as not connected.
        if (info == null || info.getBSSID() == null || "00:00:00:00:00:00".equals(info.getBSSID())) {
            return null;
        }
        return info.getBSSID();
    }

    /**
     * Whether the access point is one of the punch Wi-Fi networks: MACs compared without case,
     * and a network with no MAC set matched by its name.
     */
    static boolean isWifiMatched(List<PunchWiFiDTO> wifis, String bssid, String ssid) {
        // Without a BSSID nothing matches, not even by name.
        if (wifis == null || bssid == null) {
            return false;
        }
        // Android wraps the SSID in double quotes when it decodes as UTF-8. They are stripped
        // before comparing with the set name.
        String name = ssid == null ? null : ssid.replace("\"", "");
        for (PunchWiFiDTO wifi : wifis) {
            if (wifi == null) {
                continue;
            }
            // An entry with a MAC is matched only by that MAC; its name is ignored.
            if (wifi.getMacAddress() != null && !wifi.getMacAddress().isEmpty()) {
                if (wifi.getMacAddress().equalsIgnoreCase(bssid)) {
                    return true;
                }
            } else if (name != null && name.equals(wifi.getSsid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every state passes through here, so the "locating" line is hidden unless the caller shows it
     * again.
     */
    private void show(int iconRes, String title, String hint, boolean hintClickable) {
        mIvIcon.setBackgroundResource(iconRes);
        mTvTitle.setText(title);
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText(hint);
        mTvHint.setVisibility(hint == null || hint.isEmpty() ? View.GONE : View.VISIBLE);
        mTvHint.setEnabled(hintClickable);
        mTvHint.setTextColor(mActivity.getResources().getColor(hintClickable ? R.color.sdk_color_099 : R.color.sdk_color_007));
    }

    @Override
    protected void currentInPositioning() {
        show(R.drawable.punchclock_punch_positioning_icon, "正在检测Wi-Fi", "请连接办公Wi-Fi", false);
        mTvLocating.setVisibility(View.VISIBLE);
    }

    @Override
    protected void currentOutOfRange() {
        show(R.drawable.punchclock_punch_outofrange_icon, "未连接打卡Wi-Fi", "请连接办公Wi-Fi", true);
    }

    @Override
    protected void currentNotOpened() {
        show(R.drawable.punchclock_punch_outofrange_icon, "未连接打卡Wi-Fi", "请打开Wi-Fi", true);
    }

    @Override
    protected void currentFailed() {
        show(R.drawable.punchclock_punch_outofrange_icon, "未连接打卡Wi-Fi", "请连接办公Wi-Fi", false);
    }

    @Override
    protected void currentSuccess() {
        show(R.drawable.punchclock_punch_inrange_icon, "你已在打卡范围内", "", false);
    }

    @Override
    protected void currentUnset() {
        show(R.drawable.punchclock_punch_notsetup_icon, "未设置打卡规则", "请通知管理人员设置", false);
    }

    @Override
    protected void currentNotHasPermission() {
        show(R.drawable.punchclock_punch_outofrange_icon, "未连接打卡Wi-Fi", "请允许获取Wi-Fi信息", false);
    }

    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand command = new PunchClockCommand();
        command.setEnterpriseId(mOrganizationId);
        command.setIdentification(LocalPreferences.getDeviceID(mActivity));
        // The MAC from the last check, so it can be up to one check interval old.
        command.setWifiMac(mWifiMac);
        // Built on the application context.
        return new PunchClockRequest(TaltevoApp.getContext(), command);
    }

    @Override
    public void onDestroy() {
        // Set before removing callbacks, so a tick already running stops at its next run.
        isFinish = true;
        // The handler is null when the view was never built.
        if (mHandler != null) {
            mHandler.removeCallbacks(mCheckRunnable);
        }
        super.onDestroy();
    }
}
