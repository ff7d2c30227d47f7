package com.taltevo.android.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Two-step instructions for working with the PC: 1. open the link shown on the PC, 2. scan the QR
 * code it shows. Subclasses give the link, its picture and what the scan button does; they are
 * registered on the EventBus while alive to hear about the scan's outcome.
 */
public abstract class PcStepActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_step);
        TextView tvLink = findViewById(R.id.tv_link);
        ImageView ivLink = findViewById(R.id.iv_link);
        tvLink.setText(getLinkStr());
        ivLink.setImageResource(getIcLinkRes());
        findViewById(R.id.btn_scan).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onBtnScanClick();
            }
        });
        // EventBus throws if a subscriber registers twice, and also if the class has no @Subscribe
        // method, so subclasses must declare one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The address to open on the PC. */
    protected abstract String getLinkStr();

    /** The picture that shows the first step. */
    protected abstract int getIcLinkRes();

    /** Starts the scanner. */
    protected abstract void onBtnScanClick();
}
