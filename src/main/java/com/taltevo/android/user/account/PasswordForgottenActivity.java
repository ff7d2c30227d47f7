/*
 * Runs a two-step password reset by phone number: the first step takes the phone number and an SMS
 * verification code, and the second step takes the new password twice. A click on the code button
 * sends the code request and starts a 60-second countdown kept in startTime. updateButtonState
 * redraws that countdown every 500 ms through timeHandler, and onResume and onPause restart and
 * stop it. Each REST call carries one of three request ids, and the three RestCallback methods use
 * that id to move the buttons, the progress indicator and the visible step. A successful code
 * check shows the second step, and a successful reset closes the screen.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.CheckVerifyCodeRequest;
import com.taltevo.android.rest.user.ResendByVerifyCodeByIdentifierAndAppKeyRequest;
import com.taltevo.android.rest.user.ResetPasswordRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CheckVerifyCodeCommand;
import com.taltevo.rest.user.ResendVerificationCodeByIdentifierCommand;
import com.taltevo.rest.user.ResetPasswordCommand;

import java.util.regex.Pattern;

/**
 * Acts as the REST callback for all three of its own requests and as the SMS listener, so one
 * instance holds the whole flow's state.
 */
public class PasswordForgottenActivity extends BaseFragmentActivity implements RestCallback, SmsContentHelper.OnSmsReceived {

    /**
     * Intent extra keys read back by parseData; the two actionActivity overloads are the only
     * writers shown.
     */
    private static final String KEY_FIXED_REGION = "fixedRegion";
    private static final String KEY_FIXED_PHONE = "fixedPhone";
    private static final String KEY_PASSWORD_REGEX = "passwordRegex";
    private static final String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";

    /**
     * Request ids set on each request and switched on in every RestCallback method to tell the
     * three calls apart.
     */
    private static final int REST_GET_VCODE = 1;
    private static final int REST_RESET_PASSWORD = 2;
    private static final int REST_CHECK_VERIFY_CODE = 3;


    private static final int REQUEST_CODE_REGION = 101;//选择国家和地区码
    //初始化时间间隔为60s
    private static final long TIME_LIMT = 60L * 1000L;
    //用于标识当前需要填入的验证码是否为重新发送的验证码，主要用于右侧按钮的显示
    private volatile boolean mResendVcode = true;

    private View mLayoutFirstStep, mLayoutSecondStep;//第一步填写手机号码与验证码，第二步输入密码;
    private View mTopLayout;
    private View mLayoutRegionCode;
    private EditText mEtPasswd, mEtPasswdCfm;
    private SeePasswordToggleView mSeePasswordToggleView,mSeePasswordToggleViewConfirm;
    private SubmitButton mBtnDone,mBtnNextStop;

    /**
     * 获取验证码部分
     */
    private EditText mEtVCode; //验证码
    private TextView mTvRegionCode; //显示国家和地区码
    private EditText mEtPhone; //输入电话号码
    //编辑手机号码区域
    private ImageView mIvEditPhone;
    private TextView mBtnVcodeTrigger;
    private RegionCodeDTO mCurrentRegion; //当前选中的国家和地区码
    private String fixedPhone; // 固定的电话号码
    private String passwordRegex; // 密码的正则表达式
    private String passwordNoticeMsg; // 密码提示文本内容


    /**
     * Start of the current code countdown in epoch milliseconds; 0, or any value more than 60 s
     * old, means no countdown is running.
     */
    private long startTime;

    /**
     * Single click handler for every button registered in initListeners, dispatched by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.imagebutton_back) {
                //点击返回按钮
                if (mLayoutSecondStep.getVisibility() == View.VISIBLE) {
                    /**
                     * 第二步返回到第一步
                     */
                    mLayoutSecondStep.setVisibility(View.GONE);
                    // Going back from the password step only swaps the layouts, so the phone
                    // number and code already entered stay in place.
                    mLayoutFirstStep.setVisibility(View.VISIBLE);


                } else {
                    //第一步返回
                    finish();
                }
            } else if (v.getId() == R.id.layout_region_code) {
                //显示国家和地区码的选择页面
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordForgottenActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.iv_edit_phone) {
                /**
                 * 点击编辑后，允许修改手机号码
                 */
                startTime = startTime - TIME_LIMT;
                // Moving startTime back by the full limit makes the remaining time zero or less,
                // so updateButtonState unlocks the phone field now. The false flag makes the
                // button read "get" rather than "retry", because a new number needs a fresh code.
                mResendVcode = false;
                updateButtonState();
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());
            } else if (v.getId() == R.id.btn_vcode_triggle) {
                // Marks the next code as a resend, so once the countdown ends the button reads
                // "retry".
                mResendVcode = true;
                getVcode();
            } else if (v.getId() == R.id.btn_next_step) {
                nextStep();
            } else if (v.getId() == R.id.btn_done) {
                resetPassword();
            }
        }
    };

    /**
     * Posted by updateButtonState while a countdown runs; each run posts itself again until the
     * time is used up.
     */
    Handler timeHandler = new Handler();//定时任务的handle
    Runnable timeRunnable = new Runnable() { //定时任务的动作
        @Override
        public void run() {
            updateButtonState();
        }
    };

    /**
     * Attached to the code field, so clearing or typing a code changes whether Next step can be
     * pressed.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Shared by both password fields; Done is enabled only when both are non-empty.
     */
    private TextWatcher mPasswordTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            refreshDoneButtonStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };


    /**
     * Locks the screen to a known region and phone number; the number field and region picker stay
     * disabled for the whole visit.
     */
    public static void actionActivity(Context context, int fixedRegion, String fixedPhone, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.putExtra(KEY_FIXED_REGION, fixedRegion);
        intent.putExtra(KEY_FIXED_PHONE, fixedPhone);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);

        context.startActivity(intent);
    }

    /**
     * With no region or phone extras, the region falls back to 86 in parseData and the number
     * stays editable.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forgotten);

        // Order matters: initViews reads the extras parsed here, and initListeners attaches
        // watchers to the views found there.
        parseData();
        initViews();
        initListeners();
    }

    /**
     * 解析传入的数据
     */
    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            // 86 is used when the extra is absent. If there is no intent at all, mCurrentRegion
            // stays null, which the request code checks for.
            int region = intent.getIntExtra(KEY_FIXED_REGION, 86);
            //初始化为中国区号
            mCurrentRegion = new RegionCodeDTO();
            mCurrentRegion.setCode(region);
            fixedPhone = intent.getStringExtra(KEY_FIXED_PHONE);
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        }
    }

    private void initViews() {
        // Hides the password hint row when no notice text was passed in.
        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(passwordNoticeMsg) ? View.GONE : View.VISIBLE);
        ((TextView)findViewById(R.id.tv_password_notice_msg)).setText(passwordNoticeMsg);

        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        mTopLayout = findViewById(R.id.top_layout);
        // Top padding equals the status bar height, so the header is not drawn under the status
        // bar.
        mTopLayout.setPadding(0, statusBarHeight, 0, 0);

        mLayoutFirstStep = findViewById(R.id.layout_first_step);
        mLayoutSecondStep = findViewById(R.id.layout_second_step);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = findViewById(R.id.tv_region_code);
        mEtPhone = findViewById(R.id.et_phone);
        mEtVCode = findViewById(R.id.et_vcode);
        mEtPasswd = findViewById(R.id.et_password);
        mEtPasswdCfm = findViewById(R.id.et_password_cfm);

        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = findViewById(R.id.btn_vcode_triggle);
        mBtnNextStop = findViewById(R.id.btn_next_step);
        mBtnDone = findViewById(R.id.btn_done);

        mSeePasswordToggleView = findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPasswd);
        mSeePasswordToggleViewConfirm = findViewById(R.id.see_password_toggle_view_confirm);
        mSeePasswordToggleViewConfirm.setEditText(mEtPasswdCfm);

        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code), findViewById(R.id.iv_phone), TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // A fixed phone is shown as already filled and locked, and the keyboard opens on the code
        // field so the user can go straight to the code.
        if (!Utils.isNullString(fixedPhone)) {
            mTvRegionCode.setText(String.valueOf(mCurrentRegion.getCode()));
            mEtPhone.setText(fixedPhone);
            mEtPhone.setEnabled(false);
            mLayoutRegionCode.setEnabled(false);

            SmileyUtils.showKeyBoard(this, mEtVCode);
        }

        /**
         * 初始化按钮变量
         */
        refreshVCodeButtonStatus();
        // Sets the first button states before any listener exists, because the watchers only fire
        // on later text changes.
        refreshNextStepButtonStatus();
        refreshDoneButtonStatus();

    }

    private void initListeners() {
        //相关按钮添加监听器
        setOnClickListener(R.id.imagebutton_back);
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);
        setOnClickListener(R.id.btn_done);

        // Changing the phone number can enable or disable both the code button and Next step,
        // since each needs a non-empty number.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //refresh vcode and nextstep button status
                refreshVCodeButtonStatus();
                refreshNextStepButtonStatus();
            }
        });
        mEtVCode.addTextChangedListener(mTextWatcher);

        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);
        mEtPasswdCfm.addTextChangedListener(mPasswordTextWatcher);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave the current region unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_REGION:
                // The picker returns the chosen region as JSON in the "region_json" extra. It
                // replaces mCurrentRegion, and the label then shows its getRegionCode value.
                if (data != null) {
                    //更新国家和地区码到上面
                    mCurrentRegion = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    private void setOnClickListener(int resid) {
        findViewById(resid).setOnClickListener(mMildClickListener);
    }

    /*
     * 获取验证码
     */
    private void getVcode() {
        // Only numbers in the China region get the format check in LoginUtils.checkPhone; other
        // regions only need a non-empty number.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
            if (!LoginUtils.checkPhone(mEtPhone, this)) {
                return;
            }
        }

        // The countdown starts before the request is sent, so the button locks at once;
        // onRestError sets startTime to 0 if the send fails.
        startTimer();

        ResendVerificationCodeByIdentifierCommand command = new ResendVerificationCodeByIdentifierCommand();
        command.setIdentifier(mEtPhone.getText().toString());
        // The region code comes from LoginUtils.getRegionCode, which receives null when no region
        // was parsed.
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        ResendByVerifyCodeByIdentifierAndAppKeyRequest request = new ResendByVerifyCodeByIdentifierAndAppKeyRequest(this, command);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(PasswordForgottenActivity.this);
        executeRequest(request.call());
    }


    /**
     * Repeats the phone checks from getVcode and also needs a code, then leaves the step change to
     * the check-code response.
     */
    private void nextStep() {

        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
            if (!LoginUtils.checkPhone(mEtPhone, this)) {
                return;
            }
        }


        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }

        /**
         * 校验验证码
         */
        checkVerifyCode();
    }

    /*
     * 检验验证码
     */
    private void checkVerifyCode() {
        CheckVerifyCodeCommand command = new CheckVerifyCodeCommand();
        // The phone text is sent as the identifier token; the same token is sent again by
        // resetPassword.
        command.setIdentifierToken(mEtPhone.getText().toString());
        command.setVerifyCode(mEtVCode.getText().toString());
        CheckVerifyCodeRequest request = new CheckVerifyCodeRequest(this, command);
        request.setId(REST_CHECK_VERIFY_CODE);
        request.setRestCallback(PasswordForgottenActivity.this);
        executeRequest(request.call());
    }

    /*
     * 重置密码
     */
    private void resetPassword() {

        // With no custom rule, LoginUtils.checkForgotPasswd checks both fields and receives 6 and
        // 20 as its two numeric arguments.
        if (Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkForgotPasswd(this, mEtPasswd, mEtPasswdCfm, 6, 20)) {
                return;
            }
        } else {
            String mEtPasswdStr = mEtPasswd.getText().toString();
            String mEtPasswdCfmStr = mEtPasswdCfm.getText().toString();

            // Equality is checked before the pattern, so a mismatch shows a toast and the pattern
            // check never runs.
            if (!mEtPasswdStr.equals(mEtPasswdCfmStr)) {
                ToastManager.showToastShort(this, getString(com.taltevo.android.sdk.utils.R.string.toast_sign_in_passwd_unconherence));
                return;
            } else if (!Pattern.compile(passwordRegex).matcher(mEtPasswdCfm.getText()).matches()) {
                // matches() needs the whole confirm text to fit the pattern: with regex "[a-z]+",
                // "abc" passes and "abc1" fails. A failure shows passwordNoticeMsg as a pinned top
                // tip.
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(this, param);

                return;
            }
        }
        ResetPasswordCommand command = new ResetPasswordCommand();
        command.setIdentifierToken(mEtPhone.getText().toString());
        // The value sent is what EncryptUtils.digestSHA256 returns for the typed password, not the
        // raw text.
        command.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
        ResetPasswordRequest request = new ResetPasswordRequest(this, command);
        request.setId(REST_RESET_PASSWORD);
        request.setRestCallback(PasswordForgottenActivity.this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Handles success for each request id; REST_GET_VCODE only confirms by toast, because its
        // countdown is already running.
        int id = request.getId();
        switch (id) {
            case REST_GET_VCODE:
                ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to,
                        LoginUtils.getPhoneWithRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getRegionCode(), mCurrentRegion == null ? null : mCurrentRegion.getCode(), mEtPhone.getText().toString(),TaltevoApp.getBaseConfig().isSupportForeignPhone())));
                break;
            case REST_RESET_PASSWORD:
                // The request is finished, so the Done button returns to state 1 before the screen
                // closes.
                mBtnDone.updateState(1);
                ToastManager.showToastShort(this, getString(R.string.txt_account_modified_password_success));
                finish();
                break;
            case REST_CHECK_VERIFY_CODE:
                // Done is refreshed before the second step appears, so its state already matches
                // whatever is in the password fields.
                refreshDoneButtonStatus();
                mLayoutFirstStep.setVisibility(View.GONE);
                mLayoutSecondStep.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        // On error, the code request clears the countdown so the user can ask again at once, and
        // the other two requests put the Done button back to state 1.
        switch (request.getId()) {
            case REST_GET_VCODE:
                startTime = 0;
                updateButtonState();
                break;
            case REST_RESET_PASSWORD:
                mBtnDone.updateState(1);
                break;
            case REST_CHECK_VERIFY_CODE:
                mBtnDone.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Reset and code check show activity on their own buttons (state 2); the code request
        // falls to the default branch and uses the progress indicator instead.
        switch (state) {
            case RUNNING:
                int id = request.getId();
                switch (id) {
                    case REST_RESET_PASSWORD:
                        mBtnDone.updateState(2);
                        break;
                    case REST_CHECK_VERIFY_CODE:
                        mBtnNextStop.updateState(2);
                        break;
                    default:
                        showProgress();
                        break;
                }

                break;
            // DONE and QUIT both undo what RUNNING did, so a cancelled request does not leave a
            // button in state 2 or the progress indicator shown.
            case DONE:
            case QUIT:
                int doneId = request.getId();
                switch (doneId) {
                    case REST_RESET_PASSWORD:
                        mBtnDone.updateState(1);
                        break;
                    case REST_CHECK_VERIFY_CODE:
                        mBtnNextStop.updateState(1);
                        break;
                    default:
                        hideProgress();
                        break;
                }

                break;
        }
    }


    @Override
    public void onSmsReceived() {
        // A received SMS ends the countdown at once, in the same way as a failed code request.
        startTime = 0;
        updateButtonState();
    }


    private void startTimer() {
        // Clearing the code field fires the code watcher, which sets Next step back to state 0
        // until a new code is typed.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }


    private void updateButtonState() {
        // Stops the redraw from posting itself again once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // Remaining time = start + 60000 − now. Started at t and checked at t+500 gives 59500,
        // which shows "59"; a startTime of 0 gives a large negative value.
        long timeout = (startTime + TIME_LIMT) - System.currentTimeMillis();

        if (timeout > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            if (Utils.isNullString(fixedPhone)) {
                mIvEditPhone.setVisibility(View.VISIBLE);
            } else {
                mIvEditPhone.setVisibility(View.GONE);
            }

            // Integer division truncates, so 59999 ms shows "59" and 999 ms shows "0".
            mBtnVcodeTrigger.setText(String.valueOf((timeout / 1000)));
            mBtnVcodeTrigger.setClickable(false);
            mBtnVcodeTrigger.setEnabled(false);
            // Posting every 500 ms updates the shown seconds at least once per second; the chain
            // ends when the else branch runs without posting.
            timeHandler.postDelayed(timeRunnable, 500);
        } else {
            // When the countdown ends, a fixed phone stays locked; otherwise the number and region
            // become editable again.
            if (Utils.isNullString(fixedPhone)) {
                mLayoutRegionCode.setEnabled(true);
                mEtPhone.setEnabled(true);
            } else {
                mLayoutRegionCode.setEnabled(false);
                mEtPhone.setEnabled(false);
            }
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setClickable(true);
            mBtnVcodeTrigger.setEnabled(true);

            // The label reads "retry" after a code was requested and "get" after the number was
            // edited.
            if (mResendVcode) {
                mBtnVcodeTrigger.setText(R.string.vcode_retry);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }
        }
    }

    @Override
    protected void onResume() {
        // Restarts the redraw only if a countdown is still running; removing the callback first
        // keeps two chains from running at once.
        long timeout = (startTime + TIME_LIMT) - System.currentTimeMillis();
        if (timeout > 0 && timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
            timeHandler.post(timeRunnable);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops the redraw while paused. startTime keeps counting in wall-clock time, so onResume
        // shows the correct remaining time.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
        super.onPause();
    }


    //---------------------------------按钮状态的初始化-----------------------

    /**
     * 获取验证码是否可用
     */
    private void refreshVCodeButtonStatus() {
        // Enabled only when a number is present. Once a countdown ends, updateButtonState enables
        // this button without checking the number.
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(false);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
        }
    }

    /**
     * 下一步按钮
     */
    private void refreshNextStepButtonStatus() {

        // Next step is in state 1 only when both the phone and the code fields have text, and in
        // state 0 otherwise.
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString()) || mEtVCode == null || Utils.isNullString(mEtVCode.getText().toString())) {
            mBtnNextStop.updateState(0);
        } else {
            mBtnNextStop.updateState(1);
        }

    }

    /**
     * 完成按钮
     */
    private void refreshDoneButtonStatus() {

        // Uses the same state values as the other buttons: 0 while either password field is empty,
        // 1 when both have text.
        if (mEtPasswd == null || TextUtils.isEmpty(mEtPasswd.getText().toString()) ||
                mEtPasswdCfm == null || TextUtils.isEmpty(mEtPasswdCfm.getText().toString())) {
            mBtnDone.updateState(0);
        } else {
            mBtnDone.updateState(1);
        }

    }
}
