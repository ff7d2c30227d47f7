/*
 * Lets the user enter a numeric code or password through an in-dialog keyboard, in a window as
 * tall as the screen minus the status bar. The constructor looks up the views and binds a
 * KeyboardUtil to the keyboard container. It then sends clicks from the field, close, retry and
 * "code not received" views to one shared click listener. show() attaches the keyboard to the
 * password field and reveals the content with a scale-in animation. dismiss() hides the content
 * and the keyboard. Completed input, retry taps and close/back events go to optional listeners.
 * Without an OnBackListener, close and back dismiss the dialog and finish the host activity.
 */
package com.taltevo.android.pay.dialog;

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
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.pay.OnBackListener;
import com.taltevo.android.pay.OnPasswordCompleteListener;
import com.taltevo.android.pay.widget.KeyboardUtil;
import com.taltevo.android.pay.widget.PasswordEditText;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;

public class PayInputNumberCodeDialog extends Dialog {

    private LinearLayout layoutContent;
    private PasswordEditText editPassword;
    private ImageView ivClose;
    private TextView btnRetryCode, mTvUnreceiveCode, tvTitle, tvSubTitle, tvTip, tvPayAccount;
    private Activity activity;
    private RelativeLayout mRlRetryCode;
    private KeyboardUtil keyboardUtil;
    private OnBackListener onBackListener;
    private OnClickRetryListener onClickRetryListener;
    private OnPasswordCompleteListener onPasswordCompleteListener;

    public PayInputNumberCodeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
        setListener();
    }

    private void initView() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_pay_input_layout);
        window.setWindowAnimations(R.style.PayTypeDialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.displayWidth(activity);
        // Height is the display height minus the status bar. For example, 1920 minus 72 gives
        // 1848px.
        params.height = DensityUtils.displayHeight(activity) - DensityUtils.getStatusBarHeight(activity);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        layoutContent = (LinearLayout) findViewById(R.id.layout_content);
        // The content starts hidden so that show() can reveal it with the scale-in animation.
        layoutContent.setVisibility(View.GONE);

        editPassword = (PasswordEditText) findViewById(R.id.edit_password);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        mRlRetryCode = (RelativeLayout) this.findViewById(R.id.rl_retry_code);
        btnRetryCode = (TextView) this.findViewById(R.id.btn_retry_code);
        mTvUnreceiveCode = (TextView) this.findViewById(R.id.tv_unreceive_code);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvSubTitle = (TextView) this.findViewById(R.id.tv_sub_title);
        tvPayAccount = (TextView) this.findViewById(R.id.tv_pay_account);
        tvTip = (TextView) this.findViewById(R.id.tv_tip);
        FrameLayout layoutKeyboard = (FrameLayout) this.findViewById(R.id.layout_keyboard);

        // This single KeyboardUtil is shared by show, dismiss, onBack and the password-field
        // click.
        keyboardUtil = new KeyboardUtil(activity, layoutKeyboard);
    }

    private void setListener() {
        editPassword.setOnClickListener(mildClickListener);
        // The inner listener reads onPasswordCompleteListener only when input completes, so the
        // setter can be called any time before that.
        editPassword.setOnPasswordCompleteListener(new OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String text) {
                if (onPasswordCompleteListener != null) {
                    onPasswordCompleteListener.onPasswordComplete(text);
                }
            }
        });
        btnRetryCode.setOnClickListener(mildClickListener);
        ivClose.setOnClickListener(mildClickListener);
        mTvUnreceiveCode.setOnClickListener(mildClickListener);
    }

    /**
     * One listener serves all four clickable views and branches on the view id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // When an OnBackListener is set, onClose takes over fully and the dialog does not
            // dismiss itself.
            if (v.getId() == R.id.iv_close) {
                if (onBackListener != null) {
                    onBackListener.onClose();
                } else {
                    dismiss();
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            } else if (v.getId() == R.id.edit_password) {
                // Tapping the field re-attaches the keyboard only if it is hidden, for example
                // after back has hidden it.
                if (!keyboardUtil.isShowKeyboard()) {
                    keyboardUtil.attachTo(editPassword);
                }
            } else if (v.getId() == R.id.btn_retry_code) {
                if (onClickRetryListener != null) {
                    onClickRetryListener.onClickRetry();
                }
            } else if (v.getId() == R.id.tv_unreceive_code) {
                if (onClickRetryListener != null) {
                    onClickRetryListener.onUnreceiveCode();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {//点击返回键
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key without calling super, so the default back handling does not also
        // fire.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // Back works in two steps. The first press only hides a visible keyboard. A second press
        // goes to the OnBackListener, or closes the dialog and finishes the activity.
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
        } else {
            if (onBackListener != null) {
                onBackListener.onBack();
            } else {
                // The dismiss listener is cleared first so that a back exit does not notify a
                // caller's OnDismissListener.
                setOnDismissListener(null);
                dismiss();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public interface OnClickRetryListener {
        void onClickRetry();

        void onUnreceiveCode();// 收不到验证码
    }

    @Override
    public void show() {
        super.show();
        // Each show re-attaches the keyboard, so input is ready without tapping the field.
        keyboardUtil.attachTo(editPassword);
        // The animation is attached before the content becomes visible, so it plays when the
        // content is next drawn.
        layoutContent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.paytype_dialog_scale_in));
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // The content and the keyboard are hidden before the window is dismissed, so a later
        // show() starts from the hidden state.
        layoutContent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.paytype_dialog_scale_out));
        layoutContent.setVisibility(View.GONE);
        if (keyboardUtil.isShowKeyboard()) {
            keyboardUtil.hideKeyboard();
        }
        super.dismiss();
    }

    public void setOnClickRetryListener(OnClickRetryListener onClickRetryListener) {
        this.onClickRetryListener = onClickRetryListener;
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener onPasswordCompleteListener) {
        this.onPasswordCompleteListener = onPasswordCompleteListener;
    }

    /**
     * This overloads, and does not override, Dialog.setTitle(CharSequence), so only String
     * arguments reach this TextView. As in the subtitle, account and tip setters, null or empty
     * text hides the view and other text shows it.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setPayAccount(String account){
        if (TextUtils.isEmpty(account)) {
            tvPayAccount.setVisibility(View.GONE);
        } else {
            tvPayAccount.setText(account);
            tvPayAccount.setVisibility(View.VISIBLE);
        }
    }

    public void setTip(String tip) {
        if (TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty text hides the whole retry row, not just the button.
     */
    public void setRetryBtnText(String text) {
        if (TextUtils.isEmpty(text)) {
            mRlRetryCode.setVisibility(View.GONE);
        } else {
            btnRetryCode.setText(text);
            mRlRetryCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button's enabled flag is the only place the retry state is kept, and isRetryEnabled
     * reads it back.
     */
    public void setRetryEnabled(boolean enabled) {
        btnRetryCode.setEnabled(enabled);
    }

    public boolean isRetryEnabled() {
        return btnRetryCode.isEnabled();
    }

    /**
     * Only changes visibility. Any tip text set earlier is kept.
     */
    public void showTip(boolean show) {
        tvTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRetryBtn(boolean show) {
        mRlRetryCode.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void clearPassword() {
        editPassword.setText("");
    }

    public void setPlaintext(boolean plaintext) {
        editPassword.setPlaintext(plaintext);
    }

    public void setShowUnreceiveCode(boolean isShow) {
        // Uses INVISIBLE rather than GONE, so the view keeps its space and the layout does not
        // shift when it is toggled.
        mTvUnreceiveCode.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Exposes the shared keyboard so callers can show or hide it directly.
     */
    public KeyboardUtil getKeyboardUtil() {
        return keyboardUtil;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }
}
