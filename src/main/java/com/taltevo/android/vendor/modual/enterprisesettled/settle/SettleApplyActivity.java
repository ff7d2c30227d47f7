package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.app.Activity;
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
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ApplyEntryCommand;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;

/**
 * Application to settle in the park (a new place, a renewal with its contract, a maker space
 * place): the applicant's name, phone, enterprise and a note, sent with the application type,
 * its source and category.
 */
public class SettleApplyActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_APPLY_TYPE = "applyType";
    private static final String KEY_SOURCE_TYPE = "sourceType";
    private static final String KEY_SOURCE_ID = "sourceId";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_CONTRACT = "contract";

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtEnterprise;
    private EditText mEtDescription;
    private TextView mTvSubmit;

    /**
     * For applications without a contract: contractJson is passed as null.
     */
    public static void actionActivity(Context context, ApplyEntryApplyType applyType, ApplyEntrySourceType sourceType,
                                      Long sourceId, Long categoryId) {
        actionActivity(context, applyType, sourceType, sourceId, categoryId, null);
    }

    public static void actionActivity(Context context, ApplyEntryApplyType applyType, ApplyEntrySourceType sourceType,
                                      Long sourceId, Long categoryId, String contractJson) {
        Intent intent = new Intent(context, SettleApplyActivity.class);
        // applyType goes as its Byte code and sourceType as its String code. submit() reads them
        // back with exactly these types, so changing a code type breaks the casts there. A null
        // enum leaves the extra null.
        intent.putExtra(KEY_APPLY_TYPE, applyType == null ? null : applyType.getCode());
        intent.putExtra(KEY_SOURCE_TYPE, sourceType == null ? null : sourceType.getCode());
        // A boxed Long selects the Serializable overload of putExtra, so a null id stays null. It
        // is read back with getSerializableExtra, never as a primitive long.
        intent.putExtra(KEY_SOURCE_ID, sourceId);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_CONTRACT, contractJson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_apply);
        setTitle(R.string.settle_apply_title);
        mEtName = (EditText) findViewById(R.id.et_settle_name);
        mEtPhone = (EditText) findViewById(R.id.et_settle_phone);
        mEtEnterprise = (EditText) findViewById(R.id.et_settle_enterprise);
        mEtDescription = (EditText) findViewById(R.id.et_settle_description);
        mTvSubmit = (TextView) findViewById(R.id.tv_settle_submit);
        mTvSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Only name and phone are required. Enterprise and description may be sent as empty
        // strings.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastManager.show(this, R.string.settle_apply_name_empty);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastManager.show(this, R.string.service_alliance_apply_phone_empty);
            return;
        }
        Intent intent = getIntent();
        ApplyEntryCommand cmd = new ApplyEntryCommand();
        // The casts mirror what actionActivity stored. A missing extra becomes null in the
        // command, not 0.
        cmd.setApplyType((Byte) intent.getSerializableExtra(KEY_APPLY_TYPE));
        cmd.setSourceType(intent.getStringExtra(KEY_SOURCE_TYPE));
        cmd.setSourceId((Long) intent.getSerializableExtra(KEY_SOURCE_ID));
        cmd.setCategoryId((Long) intent.getSerializableExtra(KEY_CATEGORY_ID));
        cmd.setContractJson(intent.getStringExtra(KEY_CONTRACT));
        cmd.setApplyUserName(name);
        cmd.setContactPhone(phone);
        cmd.setEnterpriseName(mEtEnterprise.getText().toString().trim());
        cmd.setDescription(mEtDescription.getText().toString().trim());
        RestRequestBase request = new RestRequestBase(this, cmd);
        request.setApi("/techpark/entry/applyEntry");
        request.setResponseClazz(RestResponse.class);
        request.setRestCallback(this);
        // Disabled for the duration of the request so a second tap cannot send the application
        // twice. It is enabled again on error or QUIT, and success closes the screen.
        mTvSubmit.setEnabled(false);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, R.string.service_alliance_apply_done);
        // RESULT_OK is set before finish() so a caller that started this screen for a result sees
        // the success.
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mTvSubmit.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that ends as QUIT also frees the button, so the user can submit again.
        if (state == RestRequestBase.RestState.QUIT) {
            mTvSubmit.setEnabled(true);
        }
    }
}
