/*
 * Shows a bottom sheet where the user types a payment password on an in-app keypad, and reports
 * either the finished password or a cancel to an OnPasswordInputListener. The PasswordEditText
 * calls onPasswordComplete when entry is complete, and the dialog forwards the string unchanged.
 * Back presses, the back key and the cancel button all go through onBack. onBack first hides the
 * keypad if it is showing and only closes the dialog on a later press.
 */
package com.taltevo.android.pay.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.widget.KeyboardUtil;
import com.taltevo.android.pay.widget.PasswordEditText;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;

/**
 * 密码输入弹窗
 */
public class PayPasswordInputDialog extends Dialog implements OnPasswordCompleteListener {
    private Activity mActivity;
    private Window mWindow;
    private TextView mtvTitle;
    private PasswordEditText mEtPassword;
    private KeyboardUtil keyboardUtil;

    private OnPasswordInputListener mOnPasswordInputListener;

    /**
     * The cancel button hides the keypad before calling onBack, so one tap closes the dialog and
     * reports cancel instead of only hiding the keypad.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_cancel) {
                keyboardUtil.hideKeyboard();
                onBack();
            } else if (id == R.id.edit_password) {
                // Tapping the field brings the keypad back after it was hidden, and does not
                // attach it a second time while it is shown.
                if (!keyboardUtil.isShowKeyboard()) {
                    keyboardUtil.attachTo(mEtPassword);
                }
            }
        }
    };

    public PayPasswordInputDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
        initViews();
        initListeners();
    }

    private void initViews() {
        mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.layout_pay_password_input_dialog);
        mWindow.setWindowAnimations(R.style.TranslateFromBottom);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = DensityUtils.displayWidth(getContext());
        params.height = DensityUtils.displayHeight(getContext()) * 3 / 4;
        params.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(params);

        // Unlike the back paths, an outside tap closes the dialog without going through onBack, so
        // no onCancel is sent for it.
        setCanceledOnTouchOutside(true);

        mtvTitle = (TextView) this.findViewById(R.id.tv_title);
        mtvTitle.setText(R.string.please_input_pay_password);

        mEtPassword = (PasswordEditText) findViewById(R.id.edit_password);
        mEtPassword.setOnPasswordCompleteListener(this);

        FrameLayout keyBoardContainer = (FrameLayout) findViewById(R.id.layout_keyboard);
        keyboardUtil = new KeyboardUtil(mActivity, keyBoardContainer);
        // Attached during setup so the keypad is visible as soon as the dialog opens.
        keyboardUtil.attachTo(mEtPassword);
    }

    private void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(mMildClickListener);
        mEtPassword.setOnClickListener(mMildClickListener);
    }

    public void setTitle(String title) {
        // An empty or null title keeps the default prompt set in initViews.
        if (!TextUtils.isEmpty(title)) {
            mtvTitle.setText(title);
        }
    }

    /**
     * Empties the field so the user can type again while the dialog stays open.
     */
    public void clearPassword() {
        mEtPassword.setText("");
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default handling does not cancel the dialog and skip
        // onBack's keypad check.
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
            // Clears any dismiss listener first, so closing here runs only the onCancel callback
            // below.
            setOnDismissListener(null);
            dismiss();

            if (mOnPasswordInputListener != null) {
                mOnPasswordInputListener.onCancel();
            }

        }
    }

    @Override
    public void onPasswordComplete(String password) {
        if (mOnPasswordInputListener != null) {
            mOnPasswordInputListener.onPasswordComplete(password);
        }
    }

    public void setOnPasswordInputListener(OnPasswordInputListener onPasswordInputListener) {
        this.mOnPasswordInputListener = onPasswordInputListener;
    }

    public interface OnPasswordInputListener {
        void onPasswordComplete(String pwd);

        void onCancel();
    }

}
