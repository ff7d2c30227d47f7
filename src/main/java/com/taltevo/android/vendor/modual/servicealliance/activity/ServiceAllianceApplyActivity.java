package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.servicealliance.rest.AddServiceAllianceRequestCommand;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

/**
 * Application to a service of the service alliance: the service (as JSON) and the alliance type
 * come as extras; the user writes what they need and a phone number, and the application is sent.
 */
public class ServiceAllianceApplyActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_DATA = "json";
    private static final String KEY_TYPE = "type";

    private ServiceAllianceDTO mService;
    private long mType;
    private EditText mEtContent;
    private EditText mEtPhone;
    private TextView mTvSubmit;

    public static void actionActivity(Context context, String json, long type) {
        Intent intent = new Intent(context, ServiceAllianceApplyActivity.class);
        intent.putExtra(KEY_DATA, json);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_apply);
        // mService can be null. Every use below checks it, and the application is then sent
        // without a service name.
        mService = GsonHelper.fromJson(getIntent().getStringExtra(KEY_DATA), ServiceAllianceDTO.class);
        // A missing type gives 0, which is sent as is.
        mType = getIntent().getLongExtra(KEY_TYPE, 0L);
        TextView tvName = (TextView) findViewById(R.id.tv_apply_service_name);
        TextView tvDesc = (TextView) findViewById(R.id.tv_apply_service_desc);
        mEtContent = (EditText) findViewById(R.id.et_apply_content);
        mEtPhone = (EditText) findViewById(R.id.et_apply_phone);
        mTvSubmit = (TextView) findViewById(R.id.tv_apply_submit);
        // The service's button title when it has one, otherwise the default apply title.
        setTitle(mService != null && !TextUtils.isEmpty(mService.getButtonTitle()) ? mService.getButtonTitle()
                : getString(R.string.service_alliance_apply));
        if (mService != null) {
            tvName.setText(mService.getName());
            tvDesc.setText(mService.getSummaryDescription());
        }
        mTvSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // The content is checked before the phone, so a single toast names the first missing
        // field. Input is trimmed first, so blanks count as empty. The phone format is not
        // checked.
        if (TextUtils.isEmpty(content)) {
            ToastManager.show(this, R.string.service_alliance_apply_content_empty);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastManager.show(this, R.string.service_alliance_apply_phone_empty);
            return;
        }
        AddServiceAllianceRequestCommand cmd = new AddServiceAllianceRequestCommand();
        cmd.setType(mType);
        cmd.setServiceAllianceName(mService == null ? null : mService.getName());
        cmd.setContent(content);
        cmd.setContactMobile(phone);
        RestRequestBase request = new RestRequestBase(this, cmd);
        request.setApi("/yellowPage/addRequest");
        request.setResponseClazz(RestResponse.class);
        request.setRestCallback(this);
        // Disabled before sending so a second tap cannot send a duplicate. It is enabled again on
        // an error or the QUIT state.
        mTvSubmit.setEnabled(false);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, R.string.service_alliance_apply_done);
        // On success: a toast, RESULT_OK, and the screen closes.
        setResult(android.app.Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The button is enabled again so the user can retry.
        mTvSubmit.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT enables the button too, so a request that ends in that state does not leave it off.
        if (state == RestRequestBase.RestState.QUIT) {
            mTvSubmit.setEnabled(true);
        }
    }
}
