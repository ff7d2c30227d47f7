package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.ResendByVerifyCodeByIdentifierAndAppKeyRequest;
import com.taltevo.android.rest.user.VerifyAndLogonRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ResendVerificationCodeByIdentifierCommand;
import com.taltevo.rest.user.VerifyAndLogonCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

/**
 * Sign up with a phone number: a verification code is sent to the phone, then code and password
 * are verified and the new account is logged on.
 */
public class SignUpActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_PASSWORD_REGEX = "passwordRegex";
    private static final String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";

    private static final int REST_GET_VCODE = 1;
    private static final int REST_SIGN_UP = 2;
    /**
     * Wait between two code requests: 60 * 1000 ms, one minute. It is counted from when the server
     * accepted the last request.
     */
    private static final long TIME_LIMIT = 60 * 1000;

    private EditText mEtPhone, mEtVCode, mEtPassword;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnSignUp;
    private String mPasswordRegex;
    private String mPasswordNoticeMsg;
    private String mLogonRouter;
    private long mStartTime;
    private final Handler mHandler = new Handler();
    /**
     * A single Runnable instance, so that onDestroy can remove exactly the ticks that were posted.
     */
    private final Runnable mTick = this::updateVcodeButton;

    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg, String logonRouter) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        intent.putExtra(LogonActivity.KEY_LOGON_ROUTER, logonRouter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        mPasswordRegex = getIntent().getStringExtra(KEY_PASSWORD_REGEX);
        mPasswordNoticeMsg = getIntent().getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        mLogonRouter = getIntent().getStringExtra(LogonActivity.KEY_LOGON_ROUTER);

        mEtPhone = findViewById(R.id.et_phone);
        mEtVCode = findViewById(R.id.et_vcode);
        mEtPassword = findViewById(R.id.et_password);
        mBtnVcodeTrigger = findViewById(R.id.btn_vcode_triggle);
        mBtnSignUp = findViewById(R.id.btn_sign_up);
        SeePasswordToggleView toggleView = findViewById(R.id.see_password_toggle_view);
        toggleView.setEditText(mEtPassword);
        TextView tvNotice = findViewById(R.id.tv_password_notice_msg);
        tvNotice.setText(mPasswordNoticeMsg);
        tvNotice.setVisibility(Utils.isNullString(mPasswordNoticeMsg) ? View.GONE : View.VISIBLE);

        mBtnVcodeTrigger.setOnClickListener(mClickListener);
        mBtnSignUp.setOnClickListener(mClickListener);
        // State 1 is also restored when a sign-up finishes or fails. State 2 is set while the
        // sign-up request runs.
        mBtnSignUp.updateState(1);
    }

    private final MildClickListener mClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_vcode_triggle) {
                getVcode();
            } else if (v.getId() == R.id.btn_sign_up) {
                signUp();
            }
        }
    };

    private boolean checkPhone() {
        // An empty field gets its own message before LoginUtils checks the format.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return false;
        }
        return LoginUtils.checkPhone(mEtPhone, this);
    }

    /** Null when the password is acceptable, otherwise the message to show. */
    String checkPassword(String password) {
        // A regex from the intent replaces the built-in length rule. The whole password must match
        // it, since matches() is used rather than find().
        if (!Utils.isNullString(mPasswordRegex)) {
            if (!Pattern.compile(mPasswordRegex).matcher(password).matches()) {
                // An empty notice message falls back to the generic password error text.
                return Utils.isNullString(mPasswordNoticeMsg) ? getString(R.string.toast_sign_in_password_error) : mPasswordNoticeMsg;
            }
            return null;
        }
        // Without a regex, 6 to 20 characters are accepted: a 5- or 21-character password is
        // refused.
        if (password.length() < 6 || password.length() > 20) {
            return getString(R.string.toast_sign_in_password_error);
        }
        return null;
    }

    private void getVcode() {
        if (!checkPhone()) {
            return;
        }
        ResendVerificationCodeByIdentifierCommand cmd = new ResendVerificationCodeByIdentifierCommand();
        cmd.setIdentifier(mEtPhone.getText().toString());
        ResendByVerifyCodeByIdentifierAndAppKeyRequest request = new ResendByVerifyCodeByIdentifierAndAppKeyRequest(this, cmd);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void signUp() {
        if (!checkPhone()) {
            return;
        }
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }
        String error = checkPassword(mEtPassword.getText().toString());
        if (error != null) {
            ToastManager.showToastShort(this, error);
            return;
        }
        VerifyAndLogonCommand cmd = new VerifyAndLogonCommand();
        cmd.setRegionCode(LoginUtils.getRegionCode(null));
        cmd.setIdentifier(mEtPhone.getText().toString());
        cmd.setVerifyCode(mEtVCode.getText().toString());
        // Only the SHA-256 digest of the password is sent. The same digest is cached together with
        // the phone number.
        cmd.setPassword(EncryptUtils.digestSHA256(mEtPassword.getText().toString()));
        VerifyAndLogonRequest request = new VerifyAndLogonRequest(this, cmd);
        request.cache(mEtPhone.getText().toString(), EncryptUtils.digestSHA256(mEtPassword.getText().toString()));
        request.setId(REST_SIGN_UP);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateVcodeButton() {
        // Ends the tick loop once the activity is finishing. onDestroy also removes any tick still
        // pending.
        if (isFinishing()) {
            return;
        }
        // Milliseconds left in the wait. For example, 12,400 ms left shows "12". Ticking every 500
        // ms keeps the shown second within half a second of the real one.
        long left = mStartTime + TIME_LIMIT - System.currentTimeMillis();
        if (left > 0) {
            mBtnVcodeTrigger.setEnabled(false);
            mBtnVcodeTrigger.setText(String.valueOf(left / 1000));
            mHandler.postDelayed(mTick, 500);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
            // mStartTime is 0 only until the first code is sent, so the label reads "get" before
            // that and "retry" after.
            mBtnVcodeTrigger.setText(mStartTime == 0 ? R.string.vcode_get : R.string.vcode_retry);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                // The countdown starts only after the server accepted the request, so a failed
                // send leaves the button usable.
                mStartTime = System.currentTimeMillis();
                updateVcodeButton();
                ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to, mEtPhone.getText().toString()));
                break;
            case REST_SIGN_UP:
                // A completed request with no stored logon counts as a failure, and the screen
                // stays open.
                if (!LocalPreferences.isLoggedIn(this)) {
                    ToastManager.show(this, R.string.sign_in_failed);
                    return true;
                }
                EventBus.getDefault().post(new LogonEvent(3));
                MainActivity.actionByLogon(this, mLogonRouter);
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REST_SIGN_UP) {
            // A failed sign-up clears any local logged-on state and resets the button.
            LocalPreferences.offLine(this);
            mBtnSignUp.updateState(1);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Sign-up shows its progress in its own button; the code request uses the screen's
                // progress indicator.
                if (request.getId() == REST_SIGN_UP) {
                    mBtnSignUp.updateState(2);
                } else {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if (request.getId() == REST_SIGN_UP) {
                    mBtnSignUp.updateState(1);
                } else {
                    hideProgress();
                }
                break;
            default:
                break;
        }
    }
}
