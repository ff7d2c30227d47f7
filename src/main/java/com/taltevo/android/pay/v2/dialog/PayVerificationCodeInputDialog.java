/*
 * Shows a bottom sheet where the user types a verification code on an in-app keypad, with a hint
 * naming the end of the phone number the code was sent to. The request button only asks the
 * OnConfirmListener to send a code. The caller then starts the 60-second countdown through
 * startCountDownTimer, which keeps the button disabled until the count ends. The PasswordEditText
 * reports a complete entry to onPasswordComplete, which forwards it as onConfirm. Closing by the
 * cancel button, the back key or an outside tap sends no callback to the OnConfirmListener.
 */
package com.taltevo.android.pay.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.widget.KeyboardUtil;
import com.taltevo.android.pay.widget.PasswordEditText;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer;
import com.taltevo.android.utils.DensityUtils;

/**
 * 验证码输入弹窗
 */
public class PayVerificationCodeInputDialog extends Dialog implements OnPasswordCompleteListener {
    private Activity mActivity;
    private Window mWindow;
    private TextView mtvTitle;
    private TextView mTvHint;
    private PasswordEditText mEtPassword;
    private Button mBtnGetVerificationCode;
    private KeyboardUtil keyboardUtil;

    private OnConfirmListener mOnConfirmListener;

    private String mPhone;
    private CustomCountDownTimer mCustomCountDownTimer;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            int id = view.getId();
            // Cancel closes at once, even with the keypad showing, and unlike onBack it leaves any
            // dismiss listener in place.
            if (id == R.id.tv_cancel) {
                dismiss();
            } else if (id == R.id.btn_get_verification_code) {
                // The button does not start the countdown itself; the caller does that through
                // startCountDownTimer.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onRequestGetVerificationCode();
                }
            } else if (id == R.id.edit_password) {
                if (!keyboardUtil.isShowKeyboard()) {
                    keyboardUtil.attachTo(mEtPassword);
                }
            }
        }
    };

    public PayVerificationCodeInputDialog(Activity activity, String phone) {
        super(activity);
        this.mActivity = activity;
        this.mPhone = phone;
        initViews();
        initListeners();
    }

    private void initViews() {
        mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.layout_pay_verificationcode_input_dialog);
        mWindow.setWindowAnimations(R.style.TranslateFromBottom);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = DensityUtils.displayWidth(getContext());
        params.height = DensityUtils.displayHeight(getContext()) * 3 / 4;
        params.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(params);

        setCanceledOnTouchOutside(true);

        mtvTitle = (TextView) this.findViewById(R.id.tv_title);
        mtvTitle.setText(R.string.please_input_pay_verify_code);

        mTvHint = (TextView) findViewById(R.id.tv_hint);
        if (mPhone != null) {
            // Only the last four digits of the phone number are shown
            if (mPhone.length() > 4) {
                // For 5551234567 the hint gets 4567. Numbers of four digits or fewer are shown
                // whole, and a null number leaves the layout's hint text.
                mTvHint.setText(getContext().getString(R.string.verify_code_has_send, mPhone.substring(mPhone.length() - 4)));
            } else {
                mTvHint.setText(getContext().getString(R.string.verify_code_has_send, mPhone));
            }
        }

        mEtPassword = (PasswordEditText) findViewById(R.id.edit_password);
        mEtPassword.setOnPasswordCompleteListener(this);
        mBtnGetVerificationCode = (Button) this.findViewById(R.id.btn_get_verification_code);

        FrameLayout keyBoardContainer = (FrameLayout) findViewById(R.id.layout_keyboard);
        keyboardUtil = new KeyboardUtil(mActivity, keyBoardContainer);
        // Attached during setup so the keypad is open when the dialog appears.
        keyboardUtil.attachTo(mEtPassword);
    }

    private void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(mMildClickListener);
        mEtPassword.setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_get_verification_code).setOnClickListener(mMildClickListener);
    }

    public void startCountDownTimer() {
        // Counts 60 seconds in one-second ticks; integer division shows 59400 ms left as 59s.
        mCustomCountDownTimer = new CustomCountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnGetVerificationCode.setText(getContext().getString(R.string.verify_code_retry) + "(" + millisUntilFinished / 1000 + "s)");
                // Disabled on every tick so the button cannot request a new code during the count.
                mBtnGetVerificationCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // At the end the label drops the seconds and the button works again.
                mBtnGetVerificationCode.setText(R.string.verify_code_retry);
                mBtnGetVerificationCode.setEnabled(true);
            }
        };
        mCustomCountDownTimer.start();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and routes it to onBack, so the first press only hides a visible
        // keypad.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
        } else {
            // Clears any dismiss listener before closing, so a back press closes the dialog
            // without running it.
            setOnDismissListener(null);
            dismiss();
        }
    }

    @Override
    public void onPasswordComplete(String password) {
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(password);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String pwd);

        void onRequestGetVerificationCode();
    }

}
