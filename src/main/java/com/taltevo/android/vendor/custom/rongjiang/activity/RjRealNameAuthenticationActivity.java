package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.custom.rongjiang.rest.GetUserAuthInfoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.user.UserInfo;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Real-name check of the Rongjiang namespace: the user gives an ID card number, which is looked
 * up (with the user's phone number) in the Rongjiang system; the identities found are cached and
 * the screen ends with RESULT_OK.
 */
public class RjRealNameAuthenticationActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Where the check was started from: 0 after completing the account info, 1 while loading the
     * user's data.
     */
    public static final String KEY_SOURCE = "key_source";

    private EditText mEtIdNumber;
    private Button mBtnSubmit;

    public static void actionActivity(Activity activity, int requestCode, int source) {
        Intent intent = new Intent(activity, RjRealNameAuthenticationActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rj_real_name_authentication);
        setTitle(R.string.rj_real_name_authentication);
        mEtIdNumber = (EditText) findViewById(R.id.et_id_number);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The input is trimmed, so input of only blanks counts as empty: a hint is shown and no
        // request is made.
        String idNumber = mEtIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            ToastManager.show(this, R.string.rj_real_name_id_number_hint);
            return;
        }
        DingzhiRongjiangGetUserAuthInfoCommand command = new DingzhiRongjiangGetUserAuthInfoCommand();
        command.setIdNumber(idNumber);
        UserInfo userInfo = UserCacheSupport.get(this);
        // The phone is sent only when the cached user has at least one; the first one listed is
        // used.
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getPhones())) {
            command.setPhoneNumber(userInfo.getPhones().get(0));
        }
        GetUserAuthInfoRequest request = new GetUserAuthInfoRequest(this, command, true);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completed response ends the screen with RESULT_OK. The caller sees no other result
        // from here.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the screen stays open, so the user can correct the number and submit again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The button is off while a request runs, which keeps a second submit from starting. It is
        // enabled again when the request is done or quit.
        switch (state) {
            case RUNNING:
                mBtnSubmit.setEnabled(false);
                showProgress();
                break;
            case DONE:
            case QUIT:
                mBtnSubmit.setEnabled(true);
                hideProgress();
                break;
            default:
                break;
        }
    }
}
