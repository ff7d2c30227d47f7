package com.taltevo.android.vendor.module.aclink.main.password.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.vendor.module.aclink.main.password.widget.KeyboardUtil;

/**
 * Bottom dialog that asks for an SMS verification code on a digit keypad. When CODE_LENGTH digits
 * are typed the code goes to the OnConfirmListener. updateState shows where the check stands:
 * 0 waiting for input, 1 the code was wrong (input cleared), 2 checking (input locked).
 */
public class VerifyCodeInputNumberDialog extends Dialog {

    /**
     * Also the LengthFilter cap of the field, so typing stops at six digits and confirmation fires
     * when the sixth arrives.
     */
    public static final int CODE_LENGTH = 6;

    public interface OnClickRetryListener {
        void onClickRetry();

        void onUnreceivedCode();
    }

    private final TextView mTvTitle;
    private final TextView mTvTip;
    private final EditText mEtCode;
    private final Button mBtnRetry;
    private final TextView mTvUnreceived;
    private final ProgressBar mProgress;
    private final KeyboardUtil mKeyboardUtil;

    private OnConfirmListener mOnConfirmListener;
    private OnBackListener mOnBackListener;
    private OnClickRetryListener mOnClickRetryListener;

    public VerifyCodeInputNumberDialog(Activity activity) {
        super(activity);
        // Has to run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 px at density 2.0, used for every side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle = new TextView(activity);
        header.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setPadding(pad, 0, 0, 0);
        // With a back listener set, closing is left to onClose and the dialog is not dismissed
        // here.
        close.setOnClickListener(v -> {
            if (mOnBackListener != null) {
                mOnBackListener.onClose();
            } else {
                dismiss();
            }
        });
        header.addView(close);
        root.addView(header);

        mTvTip = new TextView(activity);
        mTvTip.setVisibility(View.GONE);
        root.addView(mTvTip);

        mEtCode = new EditText(activity);
        // The system keyboard is kept off by attachTo, so digits come from the keypad below.
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEtCode.setGravity(Gravity.CENTER);
        root.addView(mEtCode);

        mProgress = new ProgressBar(activity);
        mProgress.setVisibility(View.GONE);
        root.addView(mProgress);

        mBtnRetry = new Button(activity);
        mBtnRetry.setOnClickListener(v -> {
            if (mOnClickRetryListener != null) {
                mOnClickRetryListener.onClickRetry();
            }
        });
        root.addView(mBtnRetry);

        mTvUnreceived = new TextView(activity);
        mTvUnreceived.setVisibility(View.GONE);
        mTvUnreceived.setOnClickListener(v -> {
            if (mOnClickRetryListener != null) {
                mOnClickRetryListener.onUnreceivedCode();
            }
        });
        root.addView(mTvUnreceived);

        FrameLayout keyboard = new FrameLayout(activity);
        root.addView(keyboard);
        setContentView(root);
        if (getWindow() != null) {
            // Pins the dialog to the bottom of the screen at full width, under which the keypad
            // sits.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Created after the keypad frame is in the tree; its constructor hides the keypad and
        // attachTo shows it again and focuses the field.
        mKeyboardUtil = new KeyboardUtil(activity, keyboard);
        mKeyboardUtil.attachTo(mEtCode);

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change leaving exactly CODE_LENGTH characters, including text set
                // in code; with no listener the code is dropped.
                if (s.length() == CODE_LENGTH && mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm(s.toString());
                }
            }
        });
    }

    @Override
    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void showTip(boolean show) {
        mTvTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    public void setRetryBtnText(int resId) {
        mBtnRetry.setText(resId);
    }

    public void setRetryBtnText(String text) {
        mBtnRetry.setText(text);
    }

    public void setRetryEnabled(boolean enabled) {
        mBtnRetry.setEnabled(enabled);
    }

    /** Shows the typed digits when true, dots when false. */
    public void setPlaintext(boolean plaintext) {
        // A null method shows the raw text.
        mEtCode.setTransformationMethod(plaintext ? null : PasswordTransformationMethod.getInstance());
    }

    public void setShowUnreceivedCode(boolean show) {
        // Always resets the text from the resource, overwriting anything set before.
        mTvUnreceived.setText(com.taltevo.android.vendor.module.aclink.R.string.aclink_password_verification_code_unreceived_hint);
        mTvUnreceived.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 0 waiting for input, 1 wrong code (input cleared), 2 checking. */
    public void updateState(int state) {
        // Any value other than 1 or 2 acts as 0.
        switch (state) {
            case 2:
                // Locks typing while the code is checked; updateState(0) or 1 unlocks it.
                mEtCode.setEnabled(false);
                mProgress.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Falls through so a wrong code also unlocks the field and hides the progress; the
                // cleared text has length 0 and does not confirm.
                mEtCode.setText("");
                // fall through
            default:
                mEtCode.setEnabled(true);
                mProgress.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }

    public void setOnClickRetryListener(OnClickRetryListener listener) {
        mOnClickRetryListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the listener like the close button; without one the dialog cancels as
        // usual.
        if (mOnBackListener != null) {
            mOnBackListener.onBack();
        } else {
            super.onBackPressed();
        }
    }
}
