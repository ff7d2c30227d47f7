/*
 * Collects an appeal to replace the account's phone number (old and new phone, optional region
 * codes, name, email and remark) and submits it as a REST command. A shared text watcher keeps the
 * confirm button enabled only while the four required fields are non-empty, and a second watcher
 * updates the remark counter. Region choices come back from a country/region picker through
 * onActivityResult and are held in fields until the command is built. Confirm runs checkInput and
 * then createAppeal; the REST callbacks toggle the progress indicator and, on success, close the
 * screen with RESULT_OK.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.CreateResetIdentifierAppealRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CreateResetIdentifierAppealCommand;

/**
 * 申诉更换手机号
 */
public class CreateResetIdentifierAppealActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * The two codes must differ so that onActivityResult can tell whether a picker result belongs
     * to the old or the new phone's region.
     */
    private final int REQUEST_CODE_REGION = 1;
    private final int REQUEST_CODE_NEW_REGION = 2;

    private View mLayoutOldRegionCode;
    private View mLayoutNewRegionCode;
    private TextView mTvOldRegionCode;
    private EditText mEtOldPhone;
    private TextView mTvNewRegionCode;
    private EditText mEtNewPhone;
    private EditText mEtName;
    private EditText mEtEmail;
    private EditText mEtRemark;
    private TextView mTvRemarkTextLimit;
    private Button mBtnConfirm;

    /**
     * Snapshots of the field text, refreshed by getInput; checkInput reads mEmail without
     * refreshing, so it relies on the text watcher having run after the latest edit.
     */
    private String mOldPhone;
    /**
     * Stays null until the user picks a region, and createAppeal then passes null to
     * LoginUtils.getRegionCode.
     */
    private RegionCodeDTO mOldRegionCode;
    private String mNewPhone;
    private RegionCodeDTO mNewRegionCode;
    private String mName;
    private String mEmail;
    private String mRemark;

    /**
     * After a successful submission the caller receives RESULT_OK in its onActivityResult under
     * this request code.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateResetIdentifierAppealActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_reset_identifier_appeal);
        initViews();
        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    mOldRegionCode = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvOldRegionCode.setText(mOldRegionCode.getRegionCode());
                }
                break;
            case REQUEST_CODE_NEW_REGION:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    mNewRegionCode = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvNewRegionCode.setText(mNewRegionCode.getRegionCode());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so it gets the same discard
            // confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The screen closes at once only when all five fields, the remark included, are empty;
        // otherwise Cancel just dismisses the dialog and Confirm finishes.
        if (isInputEmpty()) {
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.change_phone_appeal_leave)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
        }
    }

    private void initViews() {
        setTitle(R.string.change_phone_page_title_appeal);
        setSupportHomeButtonFinish(false);

        mLayoutOldRegionCode = findViewById(R.id.layout_old_regioncode);
        // The region rows are shown only when the base config supports foreign phones; when they
        // are hidden, both region fields stay null.
        mLayoutOldRegionCode.setVisibility(TaltevoApp.getBaseConfig().isSupportForeignPhone() ? View.VISIBLE : View.GONE);
        mLayoutNewRegionCode = findViewById(R.id.layout_new_regioncode);
        mLayoutNewRegionCode.setVisibility(TaltevoApp.getBaseConfig().isSupportForeignPhone() ?  View.VISIBLE : View.GONE);
        mTvOldRegionCode = findViewById(R.id.tv_old_regioncode);
        mTvNewRegionCode = findViewById(R.id.tv_new_regioncode);
        mEtOldPhone = findViewById(R.id.et_old_phone);
        mEtNewPhone = findViewById(R.id.et_new_phone);
        mEtName = findViewById(R.id.et_name);
        mEtEmail = findViewById(R.id.et_email);
        mEtRemark = findViewById(R.id.et_remark);
        mTvRemarkTextLimit = findViewById(R.id.tv_remark_text_limit);
        mBtnConfirm = findViewById(R.id.btn_confirm);
    }

    private void initListeners() {
        // The four required fields share mTextWatcher, while the remark only drives its counter,
        // so the remark never affects whether confirm is enabled.
        mEtOldPhone.addTextChangedListener(mTextWatcher);
        mEtNewPhone.addTextChangedListener(mTextWatcher);
        mEtName.addTextChangedListener(mTextWatcher);
        mEtEmail.addTextChangedListener(mTextWatcher);
        mEtRemark.addTextChangedListener(mRemarkTextWatcher);
        mTvOldRegionCode.setOnClickListener(mMildClickListener);
        mTvNewRegionCode.setOnClickListener(mMildClickListener);
        mBtnConfirm.setOnClickListener(mMildClickListener);
    }

    private void getInput() {
        mOldPhone = mEtOldPhone.getText().toString();
        mNewPhone = mEtNewPhone.getText().toString();
        mName = mEtName.getText().toString();
        mEmail = mEtEmail.getText().toString();
        mRemark = mEtRemark.getText().toString();
    }

    /**
     * Example: if only the remark holds text, the last operand is false, so this returns false and
     * back shows the dialog.
     */
    private boolean isInputEmpty() {
        getInput();

        return Utils.isNullString(mOldPhone)
                && Utils.isNullString(mNewPhone)
                && Utils.isNullString(mName)
                && Utils.isNullString(mEmail)
                && Utils.isNullString(mRemark);
    }

    private boolean checkInput() {
        // Phone format is checked only when the shown region label counts as the China region, so
        // other regions skip it; the checks run as old phone, new phone, then email, and the first
        // failure stops.
        if (LoginUtils.isChinaRegion(mTvOldRegionCode.getText().toString())
                && !LoginUtils.checkPhone(mEtOldPhone, this)) {
            return false;
        }

        if (LoginUtils.isChinaRegion(mTvNewRegionCode.getText().toString())
                && !LoginUtils.checkPhone(mEtNewPhone, this)) {
            return false;
        }

        if (!ValidatorUtil.isEmail(mEmail)) {
            ToastManager.showToastShort(this, R.string.info_editor_email_error);
            return false;
        }

        return true;
    }

    // 提交申请
    private void createAppeal() {
        // Re-reads the fields so the command carries the current text rather than an older
        // snapshot.
        getInput();

        CreateResetIdentifierAppealCommand cmd = new CreateResetIdentifierAppealCommand();
        cmd.setOldIdentifier(mOldPhone);
        // The null check avoids dereferencing a region the user never picked.
        cmd.setOldRegionCode(LoginUtils.getRegionCode(mOldRegionCode == null ? null : mOldRegionCode.getCode()));
        cmd.setNewIdentifier(mNewPhone);
        cmd.setNewRegionCode(LoginUtils.getRegionCode(mNewRegionCode == null ? null : mNewRegionCode.getCode()));
        cmd.setName(mName);
        cmd.setEmail(mEmail);
        cmd.setRemarks(mRemark);

        CreateResetIdentifierAppealRequest request = new CreateResetIdentifierAppealRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            getInput();

            // Example: old phone, new phone and name filled but email empty gives true & true &
            // true & false, so the button is disabled.
            boolean enabled = true;
            enabled &= !Utils.isNullString(mOldPhone);
            enabled &= !Utils.isNullString(mNewPhone);
            enabled &= !Utils.isNullString(mName);
            enabled &= !Utils.isNullString(mEmail);
            mBtnConfirm.setEnabled(enabled);
        }
    };

    private TextWatcher mRemarkTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length is taken from the whole text on each edit, e.g. 37 characters formats the
            // label with "37" and "100".
            mTvRemarkTextLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), "100"));
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Dispatches on the clicked view's id: each region label opens the picker with its own
            // request code, and confirm submits only after validation passes.
            if (v.getId() == R.id.tv_old_regioncode) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(CreateResetIdentifierAppealActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.tv_new_regioncode) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(CreateResetIdentifierAppealActivity.this, REQUEST_CODE_NEW_REGION);
            } else if (v.getId() == R.id.btn_confirm) {
                if (checkInput()) {
                    createAppeal();
                }
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, R.string.change_phone_appeal_create_success);
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while RUNNING and hidden on either QUIT or DONE, so both a stopped and
        // a finished request clear it.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // No error handling happens here; the method only returns false.
        return false;
    }
}
