package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after an address authentication form has been sent: the application is being reviewed.
 * "Done" closes it and posts {@link AuthFinishEvent}, so the screens that led here close too.
 */
public class AuthAddressVerifyingActivity extends BaseFragmentActivity {

    private static final String KEY_FROM_SCAN = "key_from_scan";

    /** fromScan: the authentication was started from a scanned QR code (join page). */
    public static void actionActivity(Context context, boolean fromScan) {
        Intent intent = new Intent(context, AuthAddressVerifyingActivity.class);
        intent.putExtra(KEY_FROM_SCAN, fromScan);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_address_verifying);
        findViewById(R.id.btn_done).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });
    }

    /**
     * The event is posted on every finish() path. That covers "Done" and, by default, the back
     * key.
     */
    @Override
    public void finish() {
        // Posted before super.finish(), so listeners see it while this screen still exists.
        EventBus.getDefault().post(new AuthFinishEvent());
        super.finish();
    }
}
