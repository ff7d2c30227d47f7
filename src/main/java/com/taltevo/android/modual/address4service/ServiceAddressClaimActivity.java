package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.address.CreateServiceAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CreateServiceAddressCommand;

/**
 * Adds a service address of the user's own (name, phone, address; /address/createServiceAddress).
 * Ends with RESULT_OK and an Intent once the server took it, so the list reloads.
 */
public class ServiceAddressClaimActivity extends BaseFragmentActivity implements RestCallback {

    private EditText mEtUserName;
    private EditText mEtCallPhone;
    private EditText mEtAddress;
    private Button mBtnSubmit;

    /**
     * The caller receives RESULT_OK under requestCode once the address has been created. Backing
     * out returns without RESULT_OK.
     */
    public static void actionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ServiceAddressClaimActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_address_claim);
        mEtUserName = findViewById(R.id.et_user_name);
        mEtCallPhone = findViewById(R.id.et_call_phone);
        mEtAddress = findViewById(R.id.et_address);
        mBtnSubmit = findViewById(R.id.btn_submit);
        // MildClickListener is used so that quick repeated taps do not send the form twice.
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(android.view.View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Only the address is required. The name and phone are sent trimmed, even when empty.
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            // The hint is reused as the message for an empty address, and no request is made.
            ToastManager.show(this, R.string.service_address_hint);
            return;
        }
        CreateServiceAddressCommand command = new CreateServiceAddressCommand();
        command.setUserName(mEtUserName.getText().toString().trim());
        command.setCallPhone(mEtCallPhone.getText().toString().trim());
        command.setAddress(address);
        CreateServiceAddressRequest request = new CreateServiceAddressRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The Intent carries no extras. RESULT_OK alone tells the list to reload.
        setResult(RESULT_OK, new Intent());
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The button stays disabled while the request runs, so a second submit cannot overlap it.
        // It is enabled again on DONE or QUIT.
        if (state == RestRequestBase.RestState.RUNNING) {
            mBtnSubmit.setEnabled(false);
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            mBtnSubmit.setEnabled(true);
            hideProgress();
        }
    }
}
