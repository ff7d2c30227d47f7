package com.taltevo.android.modual.auth.enterpriseauth2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.AuthAddressVerifyingActivity;
import com.taltevo.android.modual.auth.AuthUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.ApplyForEnterpriseContactCommand;

/**
 * The built-in company authentication, used when the company has no auth form: the user applies
 * to join the company (AuthUtils.KEY_ENTERPRISE_DTO in the extras) under a name
 * (/org/applyForEnterpriseContact), then sees that the application is being reviewed.
 */
public class AuthCompanyActivity extends BaseFragmentActivity implements RestCallback {

    private EnterpriseDTO mEnterprise;
    private EditText mEtName;
    private Button mBtnSubmit;

    /**
     * The bundle must carry AuthUtils.KEY_ENTERPRISE_DTO as EnterpriseDTO JSON. It may also carry
     * AuthUtils.KEY_FROM_SCAN.
     */
    public static void actionActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AuthCompanyActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_company);
        // mEnterprise is null when the extra yields no EnterpriseDTO. The title is then blank, and
        // submit refuses to send.
        mEnterprise = GsonHelper.fromJson(getIntent().getStringExtra(AuthUtils.KEY_ENTERPRISE_DTO), EnterpriseDTO.class);
        TextView tvCompany = findViewById(R.id.tv_company_name);
        tvCompany.setText(mEnterprise == null ? null : mEnterprise.getName());
        mEtName = findViewById(R.id.et_name);
        mBtnSubmit = findViewById(R.id.btn_submit);
        // MildClickListener is used so that rapid taps do not send the application twice.
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        // A missing enterprise shows the same contact-name hint as an empty name, because the user
        // has nothing else to correct here.
        if (mEnterprise == null || TextUtils.isEmpty(name)) {
            ToastManager.show(this, R.string.auth_company_contact_name_hint);
            return;
        }
        ApplyForEnterpriseContactCommand cmd = new ApplyForEnterpriseContactCommand();
        // The company is identified only by its id. The contact name is the trimmed text, never
        // empty at this point.
        cmd.setOrganizationId(mEnterprise.getId());
        cmd.setContactName(name);
        ApplyForEnterpriseContactRequest request = new ApplyForEnterpriseContactRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // KEY_FROM_SCAN is forwarded, defaulting to false, so the review screen knows how the flow
        // was entered.
        AuthAddressVerifyingActivity.actionActivity(this, getIntent().getBooleanExtra(AuthUtils.KEY_FROM_SCAN, false));
        // This screen is finished so that Back from the review screen does not reopen the form of
        // an application already sent.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The button stays disabled while the request runs. It is enabled again on DONE or QUIT,
        // including after an error.
        if (state == RestRequestBase.RestState.RUNNING) {
            mBtnSubmit.setEnabled(false);
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            mBtnSubmit.setEnabled(true);
            hideProgress();
        }
    }
}
