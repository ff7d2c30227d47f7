package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

/**
 * Punch area for organizations that set up both places and Wi-Fi networks: the user is in range
 * when the location check finds him at a place or the phone is connected to a punch Wi-Fi. The
 * punch request carries both the position and the Wi-Fi MAC.
 */
public class WifiAndLocatePunchStatusAreaView extends LocatePunchStatusAreaView {

    public WifiAndLocatePunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }

    @Override
    protected void initStatus() {
        // On a punch Wi-Fi the area goes in range at once, before any location result.
        if (isOnPunchWifi()) {
            setStatus(STATUS_IN_RANGE);
        }
        // With places set, the location check runs even when already on a punch Wi-Fi.
        if (mResponse != null && mResponse.getGeoPoints() != null && !mResponse.getGeoPoints().isEmpty()) {
            super.initStatus();
        } else if (!isOnPunchWifi()) {
            setStatus(STATUS_UNSET);
        }
    }

    /**
     * A location result other than "in range" does not count while the phone is on a punch Wi-Fi.
     */
    @Override
    protected synchronized void setStatus(byte status) {
        // The Wi-Fi is checked again on every status change, so leaving it lets location results
        // count again.
        if (status != STATUS_IN_RANGE && isOnPunchWifi()) {
            status = STATUS_IN_RANGE;
        }
        super.setStatus(status);
    }

    private boolean isOnPunchWifi() {
        if (mResponse == null || mResponse.getWifis() == null || mResponse.getWifis().isEmpty()) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Uses the same matching rules as the Wi-Fi-only area.
        return WifiPunchStatusAreaView.isWifiMatched(mResponse.getWifis(),
                WifiPunchStatusAreaView.getConnectedBssid(mActivity), info == null ? null : info.getSSID());
    }

    @Override
    public RestRequestBase getRequest() {
        RestRequestBase request = super.getRequest();
        ((PunchClockCommand) request.getCommand()).setWifiMac(WifiPunchStatusAreaView.getConnectedBssid(mActivity));
        return request;
    }
}
