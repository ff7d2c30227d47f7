package com.taltevo.android.modual.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.report.rest.FeedbackCommand;
import com.taltevo.android.modual.report.rest.FeedbackRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Report (complain about) a piece of content, reached by the route report/detail with
 * "target_id", "target_type" and "feedback_type": the user picks a reason, may add words, and
 * the report goes to /user/feedback.
 */
public class ReportActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_TARGET_ID = "target_id";
    public static final String KEY_TARGET_TYPE = "target_type";
    public static final String KEY_FEEDBACK_TYPE = "feedback_type";

    /**
     * The reasons in order. Radio ids are index + 1, and the chosen text itself is sent as the
     * content category.
     */
    private static final String[] REASONS = {"广告", "色情", "欺诈", "谩骂", "违法", "其他"};

    private Long mTargetId;
    private Byte mTargetType;
    private Byte mFeedbackType;
    private RadioGroup mRgReasons;
    private EditText mEtContent;

    public static void actionActivity(Context context, Bundle params) {
        Intent intent = new Intent(context, ReportActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // containsKey keeps a missing value null instead of the 0 that getLong and getByte
            // return by default. An absent field therefore stays unset in the command.
            mTargetId = extras.containsKey(KEY_TARGET_ID) ? extras.getLong(KEY_TARGET_ID) : null;
            mTargetType = extras.containsKey(KEY_TARGET_TYPE) ? extras.getByte(KEY_TARGET_TYPE) : null;
            mFeedbackType = extras.containsKey(KEY_FEEDBACK_TYPE) ? extras.getByte(KEY_FEEDBACK_TYPE) : null;
        }
        setTitle("举报");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels for the screen density.
        int padding = StaticUtils.dpToPixel(16);
        layout.setPadding(padding, padding, padding, padding);
        mRgReasons = new RadioGroup(this);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is checked.
            // submit uses the range 1..REASONS.length to index REASONS.
            radioButton.setId(i + 1);
            radioButton.setText(REASONS[i]);
            mRgReasons.addView(radioButton);
        }
        layout.addView(mRgReasons);
        mEtContent = new EditText(this);
        mEtContent.setHint("补充说明（选填）");
        mEtContent.setMinLines(3);
        layout.addView(mEtContent);
        Button btnSubmit = new Button(this);
        btnSubmit.setText("提交");
        btnSubmit.setOnClickListener(v -> submit());
        layout.addView(btnSubmit);
        setContentView(layout);
    }

    private void submit() {
        int checked = mRgReasons.getCheckedRadioButtonId();
        // With six reasons, ids 1 to 6 are valid. -1 (nothing checked) shows a prompt and sends
        // nothing.
        if (checked <= 0 || checked > REASONS.length) {
            ToastManager.show(this, "请选择举报原因");
            return;
        }
        FeedbackCommand cmd = new FeedbackCommand();
        cmd.setTargetId(mTargetId);
        cmd.setTargetType(mTargetType);
        cmd.setFeedbackType(mFeedbackType);
        cmd.setContentCategory(REASONS[checked - 1]);
        // The extra words are trimmed and may be empty.
        cmd.setContent(mEtContent.getText().toString().trim());
        FeedbackRequest request = new FeedbackRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.show(this, "举报成功");
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while running and hides on DONE or QUIT.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The home (up) button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
