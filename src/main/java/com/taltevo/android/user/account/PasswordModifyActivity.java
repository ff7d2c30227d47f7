/*
 * Resets an account password from a phone number, an SMS verification code and a new password.
 * Tapping the code button first fetches a picture-code URL through getPictureCode and shows it in
 * InputPictureCodeDialog. Confirming that dialog calls getVcode with the typed picture code, and a
 * successful send starts a 60-second countdown that locks the phone and region fields. All three
 * requests report back to this activity as RestCallback, told apart by request id. The shared
 * fields startTime and mResendVcode drive updateButtonState, which reposts itself through
 * timeHandler while time remains; onPause stops that loop and onResume restarts it.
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.user.account.rest.CheckVerifyCodeAndResetPasswordRequest;
import com.taltevo.android.user.account.rest.GetPictureVaildateRequest;
import com.taltevo.android.user.account.rest.ResendVerificationCodeByIdentifierAndAppKeyRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pictureValidate.GetNewPictureValidateCodeCommand;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;
import com.taltevo.rest.user.SendCodeWithPictureValidateCommand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供手机号、验证码以及新密码重置密码
 */

public class PasswordModifyActivity extends BaseFragmentActivity implements RestCallback, SmsContentHelper.OnSmsReceived, InputPictureCodeDialog.OnClickListener {

    /**
     * Intent extra keys read back by parseData; actionActivity writes them.
     */
    private static final String KEY_PASSWORD_REGEX = "passwordRegex";
    private static final String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";

    /**
     * Request code for the region picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 101;

    /**
     * Ids set on each request so the shared callbacks can tell the three calls apart.
     */
    private static final int REST_GET_VCODE = 1;
    private static final int REST_RESET_PASSWORD = 2;
    private static final int REST_GET_PICTURE_CODE = 3;

    /**
     * Countdown length in milliseconds between code sends.
     */
    private static final long TIME_LIMT = 60 * 1000;

    private TextView mTvRegionCode;
    private EditText mEtPhone;
    private EditText mEtVCode;
    private EditText mEtPasswd;
    private ImageView mIvEditPhone;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnNextStop;
    private SeePasswordToggleView mSeePasswordToggleView;
    private View mLayoutRegionCode;

    private InputPictureCodeDialog inputPictureCodeDialog;

    /**
     * Time in milliseconds when the countdown started; leftTime is startTime + TIME_LIMT - now, so
     * zero or a value shifted back by TIME_LIMT means the countdown has ended.
     */
    private long startTime;
    /**
     * Set once a code has been sent, so the idle button shows the retry label instead of the get
     * label.
     */
    private volatile boolean mResendVcode = false;
    /**
     * Region chosen in the picker; it stays null until a pick, and then a null code is passed to
     * LoginUtils.getRegionCode.
     */
    private RegionCodeDTO mCurrentRegion;

    /**
     * Optional password rule and its message; when the rule is null-like, resetPassword falls back
     * to a 6–20 length check.
     */
    private String passwordRegex;
    private String passwordNoticeMsg;

    /**
     * Either argument may be null; the activity then hides the notice and uses the length check.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg){
        Intent intent = new Intent(context, PasswordModifyActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modify);

        // parseData must run before initViews, because initViews reads passwordNoticeMsg to decide
        // whether the notice is visible.
        parseData();
        initViews();
        initListeners();
    }

    private void parseData(){
        Intent intent = getIntent();
        if(null != intent){
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        }
    }

    private void initViews() {
        // The notice block is hidden when Utils.isNullString is true for the message.
        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(passwordNoticeMsg) ? View.GONE : View.VISIBLE);
        ((TextView)findViewById(R.id.tv_password_notice_msg)).setText(passwordNoticeMsg);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);

        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPasswd = (EditText) findViewById(R.id.et_password);

        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (TextView) findViewById(R.id.btn_vcode_triggle);
        mBtnNextStop = (SubmitButton) findViewById(R.id.btn_next_step);

        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        // Binds the visibility toggle to the password field it shows or hides.
        mSeePasswordToggleView.setEditText(mEtPasswd);

        // Whether the region picker is shown depends on the base config's foreign-phone support
        // flag.
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code),
                findViewById(R.id.iv_phone),
                TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // Sets the starting button states; with empty fields, the code button is disabled and the
        // submit button gets state 0.
        refreshVCodeButtonStatus();
        refreshNextStepButtonStatus();
    }

    private void initListeners() {
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);

        // Phone edits refresh both buttons, since both depend on a non-empty phone.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshVCodeButtonStatus();
                refreshNextStepButtonStatus();
            }
        });

        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);

        // Caps the password field at 20 characters, with the given string as the message.
        ValidatorUtil.lengthFilter(this, mEtPasswd, 20, getString(R.string.toast_sign_in_password_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picker results are ignored.
        if(resultCode != RESULT_OK){
            return;
        }

        switch (requestCode){
            case REQUEST_CODE_REGION:
                if(null != data){
                    // The picker returns the region as JSON under "region_json"; the label shows
                    // its region code.
                    mCurrentRegion = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void setOnClickListener(int resourceId) {
        // Every clickable view shares one MildClickListener, which dispatches on the view id.
        findViewById(resourceId).setOnClickListener(mMildClickListener);
    }

    /**
     * Sends the SMS code request with the picture code the user typed. An empty phone shows a
     * toast; the phone format is checked only for the China region. Success or failure returns
     * through the callbacks with REST_GET_VCODE.
     */
    private void getVcode(String pictureCode) {
        // 检查手机号是否符合规则
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone, PasswordModifyActivity.this)) {
            return;
        }

        // 发送验证码
        SendCodeWithPictureValidateCommand sendCodeCommand = new SendCodeWithPictureValidateCommand();
        sendCodeCommand.setIdentifier(this.mEtPhone.getText().toString());
        sendCodeCommand.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        sendCodeCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        sendCodeCommand.setPictureCode(pictureCode);

        ResendVerificationCodeByIdentifierAndAppKeyRequest request = new ResendVerificationCodeByIdentifierAndAppKeyRequest(this, sendCodeCommand);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Validates in order (phone, SMS code, password) and stops at the first failure, so only one
     * message appears at a time.
     */
    private void resetPassword() {
        // 检查手机号是否符合规则
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone, PasswordModifyActivity.this)) {
            return;
        }

        // 检查短信验证码是否符合规则
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }

        // 密码验证，有正则按正则，无正则按6-20校验
        if(Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkPassword(mEtPasswd, PasswordModifyActivity.this, 6, 20)) {
                return;
            }
        }else{
            // The pattern is compiled on every submit, and matches() requires the whole password
            // to fit it, not just a part of it.
            Pattern pattern = Pattern.compile(passwordRegex);
            Matcher matcher = pattern.matcher(mEtPasswd.getText());
            if(!matcher.matches()){
                // A pinned TopTip shows the caller's notice message as the explanation of the
                // rule.
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(this, param);
                return;
            }
        }

        // 重置密码
        CheckVerifyCodeAndResetPasswordCommand command = new CheckVerifyCodeAndResetPasswordCommand();
        command.setIdentifierToken(mEtPhone.getText().toString());
        // Only the SHA-256 digest of the password is sent; the phone number goes as the identifier
        // token.
        command.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
        command.setVerifyCode(mEtVCode.getText().toString());
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        CheckVerifyCodeAndResetPasswordRequest resetPasswordRequest = new CheckVerifyCodeAndResetPasswordRequest(this, command);
        resetPasswordRequest.setId(REST_RESET_PASSWORD);
        resetPasswordRequest.setRestCallback(this);
        executeRequest(resetPasswordRequest.call());
    }

    /**
     * Uses the same phone checks as getVcode, then asks for a new picture code; onRestComplete
     * treats the response string as the image URL.
     */
    private void getPictureCode(){
        // 检查手机号是否符合规则
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        } else if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString()) && !LoginUtils.checkPhone(mEtPhone, PasswordModifyActivity.this)) {
            return;
        }

        GetNewPictureValidateCodeCommand getPictureCodeCommand = new GetNewPictureValidateCodeCommand();
        getPictureCodeCommand.setIdentifier(this.mEtPhone.getText().toString());
        getPictureCodeCommand.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));

        GetPictureVaildateRequest request = new GetPictureVaildateRequest(this, getPictureCodeCommand);
        request.setId(REST_GET_PICTURE_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.layout_region_code){
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordModifyActivity.this, REQUEST_CODE_REGION);

            }else if(v.getId() == R.id.iv_edit_phone){
                // Moving startTime back by the full limit ends the countdown at once. For example,
                // started at T and now T+20000 gives leftTime = -20000, so the fields unlock.
                // Clearing mResendVcode restores the get label.
                startTime = startTime - TIME_LIMT;
                mResendVcode = false;
                updateButtonState();

                // Puts focus and the caret at the end of the phone number so it can be edited
                // right away.
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());

            }else if(v.getId() == R.id.btn_vcode_triggle){
                // 弹图形验证码校验
                getPictureCode();

            }else if(v.getId() == R.id.btn_next_step){
                // 执行重置密码
                resetPassword();
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Dispatches on the request id set when each request was built.
        switch (request.getId()) {
            case REST_GET_VCODE:
                // The flag is set before startTimer, so the button shows the retry label once the
                // countdown ends.
                mResendVcode = true;
                startTimer();
                // 关闭图形验证码弹框
                if (inputPictureCodeDialog != null && inputPictureCodeDialog.isShowing()) {
                    inputPictureCodeDialog.dismiss();
                }
                ToastManager.showToastLong(PasswordModifyActivity.this, "验证码已发送");
                break;
            case REST_RESET_PASSWORD:
                ToastManager.showToastShort(this, R.string.change_success);
                finish();
                break;
            case REST_GET_PICTURE_CODE:
                // The dialog is created once and reused; clearEdit empties the previous input each
                // time a new image arrives.
                if (inputPictureCodeDialog == null) {
                    inputPictureCodeDialog = new InputPictureCodeDialog(this);
                    inputPictureCodeDialog.setOnClickListener(this);
                }
                // The picture-code response is cast to StringRestResponse, whose string is used as
                // the image URL.
                inputPictureCodeDialog.setUrl(((StringRestResponse)response).getResponse());
                inputPictureCodeDialog.clearEdit();
                if (!inputPictureCodeDialog.isShowing()) {
                    inputPictureCodeDialog.show();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // If the code send fails, zeroing startTime unlocks the fields. The activity then fetches
        // a new picture code and clears the dialog input so the user retries with a fresh image.
        switch (request.getId()) {
            case REST_GET_VCODE:
                startTime = 0;
                updateButtonState();
                getPictureCode();
                if (inputPictureCodeDialog != null) {
                    inputPictureCodeDialog.clearEdit();
                }
                break;
            case REST_RESET_PASSWORD:
                // A failed reset puts the submit button back to state 1 so the user can submit
                // again.
                mBtnNextStop.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While the reset runs, the submit button shows state 2; the other requests use the
        // progress indicator instead. QUIT and DONE undo whichever of the two was used.
        switch (state) {
            case RUNNING:
                switch ((request.getId())) {
                    case REST_RESET_PASSWORD:
                        mBtnNextStop.updateState(2);
                        break;
                    default:
                        showProgress();
                        break;
                }
                break;
            case QUIT:
            case DONE:
                switch ((request.getId())) {
                    case REST_RESET_PASSWORD:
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
        startTime = 0;
        updateButtonState();
    }

    /**
     * Clearing the code field also triggers mTextWatcher, which drops the submit button to state 0
     * until a new code is typed.
     */
    private void startTimer() {
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        // Stops the self-reposting loop once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        long leftTime = startTime + TIME_LIMT - System.currentTimeMillis();

        if (leftTime > 0) {
            // 当倒计时开始的时候，是不能修改手机号码和地区
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            mIvEditPhone.setVisibility(View.VISIBLE);
            mBtnVcodeTrigger.setClickable(false);
            mBtnVcodeTrigger.setEnabled(false);
            // The label shows whole seconds by integer division: 59700 ms shows "59" and 999 ms
            // shows "0".
            mBtnVcodeTrigger.setText(String.valueOf(leftTime / 1000));
            // Reposts every 500 ms, so the seconds label changes at least once per second; the
            // else branch does not repost, which ends the loop.
            timeHandler.postDelayed(timeRunnable, 500);
        } else {
            // 当倒计时结束的时候，可以修改手机号码和地区
            mLayoutRegionCode.setEnabled(true);
            mEtPhone.setEnabled(true);
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setClickable(true);
            mBtnVcodeTrigger.setEnabled(true);
            if (mResendVcode) {
                mBtnVcodeTrigger.setText(R.string.vcode_retry);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }
        }
    }

    @Override
    protected void onResume() {
        // 判断还有多久到1分钟
        long leftTime = startTime + TIME_LIMT - System.currentTimeMillis();

        // 倒计时未结束时，重新开始刷新倒计时
        if (leftTime > 0) {
            if (timeHandler != null) {
                // Removing pending callbacks first keeps two ticking loops from running at once.
                timeHandler.removeCallbacks(timeRunnable);
                timeHandler.post(timeRunnable);
            }
        }
        super.onResume();
    }

    /**
     * Created with the activity on the main thread, so the tick runs where the views can be
     * changed.
     */
    Handler timeHandler = new Handler();
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    @Override
    protected void onPause() {
        // Stops the countdown ticks while the activity is not visible; startTime is kept, so
        // onResume can resume.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
        super.onPause();
    }

    /**
     * Code-field edits only affect the submit button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };

    /**
     * Password edits only affect the submit button.
     */
    private TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };

    private void refreshVCodeButtonStatus() {
        // The null check covers calls made before initViews has bound the field.
        if (null == mEtPhone || Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(false);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
        }
    }

    private void refreshNextStepButtonStatus() {
        // The submit button stays in state 0 until the phone, the code and the password are all
        // non-empty, then moves to state 1.
        if (null == mEtPhone || Utils.isNullString(mEtPhone.getText().toString())
                || null == mEtVCode || Utils.isNullString(mEtVCode.getText().toString())
                || null == mEtPasswd|| Utils.isNullString(mEtPasswd.getText().toString())) {
            mBtnNextStop.updateState(0);

        } else {
            mBtnNextStop.updateState(1);
        }
    }

    @Override
    public void onClickConfirm(String code) {
        getVcode(code);
    }

    @Override
    public void onClickPicture() {
        // 更新图形验证码
        getPictureCode();
    }
}
