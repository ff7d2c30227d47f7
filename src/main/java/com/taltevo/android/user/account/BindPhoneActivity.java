package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.rest.BindPhoneRequest;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.BindPhoneCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * After a WeChat authorization whose account has no phone yet: binds a phone number, which logs
 * the account on (BindPhoneRequest stores the logon).
 */
public class BindPhoneActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_UID = "uid";
    private static final String KEY_FROM_TOURIST = "from_tourist";
    private static final int REST_BIND_PHONE = 1;

    private EditText mEtPhone;
    private SubmitButton mBtnBind;
    private Long mUid;
    private boolean mFromTourist;

    public static void actionActivity(Context context, Long uid, boolean fromTourist) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (uid != null) {
            intent.putExtra(KEY_UID, uid.longValue());
        }
        intent.putExtra(KEY_FROM_TOURIST, fromTourist);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // hasExtra tells a missing uid (null) from a stored 0.
        mUid = getIntent().hasExtra(KEY_UID) ? getIntent().getLongExtra(KEY_UID, 0L) : null;
        mFromTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);
        mEtPhone = findViewById(R.id.et_phone);
        mBtnBind = findViewById(R.id.btn_bind);
        // State 1 is also the one restored after a request ends or fails. State 2 is shown while
        // it runs.
        mBtnBind.updateState(1);
        mBtnBind.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                bind();
            }
        });
    }

    private void bind() {
        // An empty field gets its own message before the format check.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }
        if (!LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }
        BindPhoneCommand cmd = new BindPhoneCommand();
        cmd.setPhone(mEtPhone.getText().toString());
        cmd.setRegionCode(LoginUtils.getRegionCode(null));
        BindPhoneRequest request = new BindPhoneRequest(this, cmd);
        request.setId(REST_BIND_PHONE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A completed response counts as success only when the logon has been stored.
        if (!LocalPreferences.isLoggedIn(this)) {
            ToastManager.show(this, R.string.sign_in_failed);
            return true;
        }
        EventBus.getDefault().post(new LogonEvent(3));
        if (mFromTourist) {
            // The launch intent with CLEAR_TASK restarts the app from its start screen and drops
            // the current task. CLEAR_TASK takes effect only together with NEW_TASK.
            Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        } else {
            MainActivity.actionByLogon(this, null);
        }
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed bind also ends the logged-on state and re-enables the button.
        LocalPreferences.offLine(this);
        mBtnBind.updateState(1);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mBtnBind.updateState(2);
                break;
            case DONE:
            case QUIT:
                mBtnBind.updateState(1);
                break;
            default:
                break;
        }
    }
}
