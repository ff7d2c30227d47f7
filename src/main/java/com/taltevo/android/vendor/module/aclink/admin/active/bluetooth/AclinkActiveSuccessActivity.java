/*
 * Shows the name of the door device that was just activated and lets the user continue. Pressing
 * continue posts ActiveResultEvent(true) on the default EventBus and then closes this screen; the
 * QR screen has a subscriber for that event which finishes on success. Registration with the bus
 * happens in onCreate and is undone in onDestroy, each guarded by an isRegistered check.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class AclinkActiveSuccessActivity extends BaseFragmentActivity {

    private static final String TAG = AclinkActiveActivity.class.getSimpleName();

    /**
     * Key shared by actionActivity, which writes the name, and parseArguments, which reads it.
     */
    private static final String EXTRA_DEVICE_NAME = "device_name";
    private String mDeviceName;
    private TextView mTvName;
    private MaterialButton mBtnContinue;

    public static void actionActivity(Context context, String deviceName) {
        Intent intent = new Intent(context, AclinkActiveSuccessActivity.class);
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_success);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true)
                .init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read before initView because the view shows mDeviceName.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDeviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
    }

    private void initView() {
        mTvName = findViewById(R.id.tv_name);
        mBtnContinue = findViewById(R.id.btn_continue_active);
        // A null name leaves the layout's default text in place.
        if (mDeviceName != null) {
            mTvName.setText(mDeviceName);
        }
        mBtnContinue.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // The event is posted before finish, so subscribers can close their own screens
                // along with this one.
                EventBus.getDefault().post(new ActiveResultEvent(true));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
