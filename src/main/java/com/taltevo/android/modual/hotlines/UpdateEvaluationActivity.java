package com.taltevo.android.modual.hotlines;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.hotline.UpdateEvaluationRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.EvaluationStatus;
import com.taltevo.rest.servicehotline.UpdateEvaluationCommand;

/**
 * Evaluates a finished hotline conversation (route hot-line/evaluation: id, endTime, status):
 * satisfied or not, with an optional remark, sent to /hotline/updateEvaluation; then the
 * evaluation is shown on EvaluationSuccessActivity.
 */
public class UpdateEvaluationActivity extends BaseFragmentActivity implements RestCallback {

    private RadioGroup mRgEvaluation;
    private EditText mEtContent;
    private Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_evaluation);
        mRgEvaluation = findViewById(R.id.rg_evaluation);
        mEtContent = findViewById(R.id.et_content);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    /**
     * Any checked id other than rb_unsatisfied counts as satisfied, including no choice at all
     * (-1).
     */
    private byte getEvaluation() {
        return mRgEvaluation.getCheckedRadioButtonId() == R.id.rb_unsatisfied
                ? EvaluationStatus.NOT_SATISFACTION.getCode() : EvaluationStatus.SATISFACTION.getCode();
    }

    private void submit() {
        UpdateEvaluationCommand cmd = new UpdateEvaluationCommand();
        // Without an "id" extra the command is sent with id 0.
        cmd.setId(getIntent().getLongExtra("id", 0L));
        cmd.setEvaluation(getEvaluation());
        // The remark is trimmed, and an untouched field is sent as an empty string rather than
        // null.
        cmd.setContent(mEtContent.getText().toString().trim());
        UpdateEvaluationRequest request = new UpdateEvaluationRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The success page is fed from the command that was actually sent, not from the form,
        // which may have changed since the submit.
        UpdateEvaluationCommand cmd = (UpdateEvaluationCommand) request.getCommand();
        EvaluationSuccessActivity.actionActivity(this, cmd.getContent(), cmd.getEvaluation());
        // Finishing here means going back from the success page skips the form, so the evaluation
        // cannot be sent again from it.
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false: this activity handles no error itself, and the button is re-enabled
        // through the state change.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The button stays disabled while a request runs, so a second tap cannot send a duplicate.
        // DONE or QUIT enables it again, so a failed or dropped submit can be retried.
        if (state == RestRequestBase.RestState.RUNNING) {
            mBtnSubmit.setEnabled(false);
            showProgress();
        } else if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            mBtnSubmit.setEnabled(true);
            hideProgress();
        }
    }
}
