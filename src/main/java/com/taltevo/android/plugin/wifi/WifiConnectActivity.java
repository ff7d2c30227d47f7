package com.taltevo.android.plugin.wifi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.plugin.wifi.view.PullAnimView;

import cn.eshore.wifisdk.WifiSDKResultListener;

/**
 * Park Wi-Fi (routes park-service/wifi and wifi/index): pulling the band down logs the phone on to
 * the park's Wi-Fi portal (PortalSDK); once online, the button logs it off again. The portal's
 * answer is shown below the band.
 */
public class WifiConnectActivity extends BaseFragmentActivity {

    private PortalSDK mPortalSDK;
    private PullAnimView mPullAnimView;
    private TextView mTvStatus;
    private Button mBtnLogout;
    private boolean mOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect);
        // A title passed with the route wins; the string resource is the fallback.
        setTitle(TextUtils.isEmpty(mActionBarTitle) ? getString(R.string.wifi_connect_title) : mActionBarTitle);

        mPortalSDK = new PortalSDK(this);
        mPullAnimView = findViewById(R.id.pull_anim_view);
        mTvStatus = findViewById(R.id.tv_status);
        mBtnLogout = findViewById(R.id.btn_logout);

        // The band can be pulled only while offline; updateState keeps this in step with mOnline.
        mPullAnimView.setEnabled(true);
        mPullAnimView.setOnPullAnimListener(new PullAnimView.OnPullAnimListener() {
            @Override
            public void onPullAnimStarted() {
                // Each pull starts one login. A failed login leaves the band enabled, so pulling
                // again retries.
                login();
            }
        });
        mBtnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        updateState(false, getString(R.string.wifi_connect_pull_hint));
    }

    private void login() {
        mTvStatus.setText(R.string.wifi_connect_connecting);
        mPortalSDK.login(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                // The portal may answer after the screen has closed; its views are then left
                // alone.
                if (isFinishing()) {
                    return;
                }
                mPullAnimView.updateView(success);
                updateState(success, success ? getString(R.string.wifi_connect_online) : failure(message));
            }
        });
    }

    private void logout() {
        showProgress();
        mPortalSDK.logout(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean success, String message) {
                if (isFinishing()) {
                    return;
                }
                // Only logout shows progress; login reports through the status text alone.
                hideProgress();
                if (success) {
                    mPullAnimView.updateView(false);
                    updateState(false, getString(R.string.wifi_connect_offline));
                } else {
                    // A failed logout keeps the current online state and shows the portal's
                    // message.
                    updateState(mOnline, failure(message));
                }
            }
        });
    }

    /**
     * An empty portal message is replaced by the generic failure text.
     */
    private String failure(String message) {
        return TextUtils.isEmpty(message) ? getString(R.string.wifi_connect_failed) : message;
    }

    private void updateState(boolean online, String status) {
        // Remembered so that a failed logout can restore the same state.
        mOnline = online;
        mTvStatus.setText(status);
        mPullAnimView.setEnabled(!online);
        mBtnLogout.setVisibility(online ? View.VISIBLE : View.GONE);
    }
}
