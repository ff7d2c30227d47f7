package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.PcStepActivity;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Step screen for getting a business's files onto a PC: open the address on the PC, scan the code
 * it shows; the scanned upload id and the files (BusinessUploadInfo JSON) go to
 * SyncUploadFileActivity, which hands them to the PC.
 */
public class PcDownloadStepActivity extends PcStepActivity {

    private static final String KEY_JSON_STRING = "jsonString";

    private String mJsonStr;

    public static void actionActivity(Activity activity, String jsonString) {
        Intent intent = new Intent(activity, PcDownloadStepActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonString);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mJsonStr = getIntent().getStringExtra(KEY_JSON_STRING);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getLinkStr() {
        SystemInfoResponse response = LocalPreferences.getUserSystemInfo(this);
        return response == null ? "" : response.getScanForLogonServer();
    }

    @Override
    protected int getIcLinkRes() {
        return R.drawable.club_login_scan_steps1_instructions_icon;
    }

    @Override
    protected void onBtnScanClick() {
        UploadCaptureActivity.actionActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanUploadIdSucEvent(ScanUploadIdSucEvent event) {
        SyncUploadFileActivity.actionActivity(this, mJsonStr, event.getUploadId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFileCompleteEvent(SyncFileCompleteEvent event) {
        finish();
    }
}
