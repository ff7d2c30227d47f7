/*
 * First step of logging on by scanning a code. It keeps a JSON string from its launcher, shows the
 * scan-for-logon server link and a step icon, and opens LogonCaptureActivity from the scan button.
 * A ScanLogonIdSucEvent opens ScanLogonActivity with the scanned id and that JSON string, and a
 * LogonSucByScanEvent closes this screen.
 */
package com.taltevo.android.scan.logon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.PcStepActivity;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PcLogonStepActivity extends PcStepActivity {

    private static final String KEY_JSON_STRING = "jsonString";

    public static void actionActivity(Activity activity, String dataString) {
        Intent intent = new Intent(activity, PcLogonStepActivity.class);
        intent.putExtra(KEY_JSON_STRING, dataString);
        activity.startActivity(intent);
        // The screen slides in from the bottom with this transition pair.
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    private String mJsonStr;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mJsonStr stays null if the launcher gave no extra, and it is only used when a scan
        // succeeds.
        parseData();
    }

    private void parseData() {
        mJsonStr = getIntent().getStringExtra(KEY_JSON_STRING);
    }

    @Override
    protected String getLinkStr() {
        // 取出系统信息
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(this);
        // An empty link is shown when no system info has been stored locally.
        return response == null ? "" : response.getScanForLogonServer();
    }

    @Override
    protected void onBtnScanClick() {
        LogonCaptureActivity.actionActivity(this);
    }

    @Override
    protected int getIcLinkRes() {
        return R.drawable.club_login_scan_steps1_instructions_icon;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanLogonIdSucEvent(ScanLogonIdSucEvent event) {
        // The scanned logon id becomes the subject id of the next screen, and the JSON string is
        // passed on unchanged.
        ScanLogonActivity.actionActivity(PcLogonStepActivity.this, event.getLogonId(), mJsonStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonSucByScanEvent(LogonSucByScanEvent event) {
        // ScanLogonActivity posts this event after a successful logon, so this step screen closes
        // behind it.
        finish();
    }
}
