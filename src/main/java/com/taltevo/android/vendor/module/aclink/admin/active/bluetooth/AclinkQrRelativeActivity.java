package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;

/**
 * Checks a QR-activated lock against what it was related to: shows the relation (community or
 * company page, by the model's owner type), whose fragment reads the lock's id over Bluetooth and
 * compares it; when all parts match the fragment enables the confirm button, which closes the
 * screen with RESULT_OK.
 */
public class AclinkQrRelativeActivity extends BaseFragmentActivity {

    private Button mBtnFinish;

    /**
     * Used by the compare list, which reads RESULT_OK to post the chosen MAC.
     */
    public static void actionActivityForResult(Activity activity, BleDevice bleDevice, String cmd, String model, String alid, int requestCode) {
        Intent intent = new Intent(activity, AclinkQrRelativeActivity.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("data", cmd);
        intent.putExtra("model", model);
        intent.putExtra("alid", alid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras, but the caller gets no result back.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, String cmd, String model, String alid) {
        Intent intent = new Intent(context, AclinkQrRelativeActivity.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("data", cmd);
        intent.putExtra("model", model);
        intent.putExtra("alid", alid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_qr_relative);
        mBtnFinish = findViewById(R.id.btn_finish);
        mBtnFinish.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // replacing it again would restart its check.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            BleDevice bleDevice = intent.getParcelableExtra("ble_device");
            String cmd = intent.getStringExtra("data");
            String model = intent.getStringExtra("model");
            String alid = intent.getStringExtra("alid");
            // A missing model, or any owner type other than ENTERPRISE, gets the community page.
            ActiveModel activeModel = model == null ? null : GsonHelper.fromJson(model, ActiveModel.class);
            Fragment fragment;
            if (activeModel != null && activeModel.ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
                // A null alid is passed on as empty.
                fragment = RelativeQrEnterpriseFragment.newInstance(bleDevice, cmd, model, alid == null ? "" : alid);
            } else {
                fragment = RelativeQrCommunityFragment.newInstance(bleDevice, cmd, model, alid == null ? "" : alid);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /** Called by the relation page once the lock's id matches the chosen relation. */
    public void setButtonEnable() {
        mBtnFinish.setEnabled(true);
    }
}
