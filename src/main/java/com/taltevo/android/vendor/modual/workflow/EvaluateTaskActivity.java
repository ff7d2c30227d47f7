package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.rest.PostFlowEvaluateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.PostFlowEvaluateCommand;

/**
 * Evaluation of a flow case: a 1 to 5 star rating and an optional comment, sent with
 * /flow/postEvaluate. The case's title, module and content are shown above when the caller passes
 * them. Returns RESULT_OK once the evaluation was accepted.
 */
public class EvaluateTaskActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_APPLY_USER_ID = "applyUserId";
    private static final String KEY_FLOW_CASE_ID = "flowCaseId";
    private static final String KEY_STEP_COUNT = "stepCount";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MODULE_NAME = "moduleName";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_CREATE_TIME = "createTime";
    private static final String KEY_FLOW_STATUS = "flowStatus";
    private static final int REST_ID_EVALUATE = 1;

    private long mFlowCaseId;
    private Long mStepCount;
    private RatingBar mRatingBar;
    private EditText mEtContent;

    /** Opened from a case's log entry; baseInfo is the detail screen's case info, or null. */
    public static void actionActivity(Activity activity, Long flowCaseId, Bundle baseInfo) {
        Intent intent = new Intent(activity, EvaluateTaskActivity.class);
        if (baseInfo != null) {
            intent.putExtras(baseInfo);
        }
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId == null ? 0L : flowCaseId);
        activity.startActivity(intent);
    }

    /** Opened from a case list's evaluate button, with what the list knows about the case. */
    public static void actionActivityForResult(Activity activity, Long applyUserId, Long flowCaseId, Long stepCount,
                                               String title, String moduleName, String content, long createTime,
                                               Byte flowStatus, int requestCode) {
        Intent intent = new Intent(activity, EvaluateTaskActivity.class);
        intent.putExtra(KEY_APPLY_USER_ID, applyUserId == null ? 0L : applyUserId);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId == null ? 0L : flowCaseId);
        if (stepCount != null) {
            intent.putExtra(KEY_STEP_COUNT, stepCount.longValue());
        }
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_MODULE_NAME, moduleName);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_CREATE_TIME, createTime);
        if (flowStatus != null) {
            intent.putExtra(KEY_FLOW_STATUS, flowStatus.byteValue());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_task);
        Intent intent = getIntent();
        mFlowCaseId = intent.getLongExtra(KEY_FLOW_CASE_ID, 0L);
        mStepCount = intent.hasExtra(KEY_STEP_COUNT) ? intent.getLongExtra(KEY_STEP_COUNT, 0L) : null;

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvModule = (TextView) findViewById(R.id.tv_module_name);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        mRatingBar = (RatingBar) findViewById(R.id.rating_bar);
        mEtContent = (EditText) findViewById(R.id.et_content);

        setTextOrHide(tvTitle, intent.getStringExtra(KEY_TITLE));
        setTextOrHide(tvModule, intent.getStringExtra(KEY_MODULE_NAME));
        setTextOrHide(tvContent, intent.getStringExtra(KEY_CONTENT));
        long createTime = intent.getLongExtra(KEY_CREATE_TIME, 0L);
        setTextOrHide(tvTime, createTime > 0 ? DateUtils.getTimeWithOutYearAndMillis(createTime) : null);
        setTitle(R.string.workflow_evaluate_title);
    }

    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            hideSoftInputFromWindow();
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        int star = Math.round(mRatingBar.getRating());
        if (star < 1) {
            ToastManager.toast(this, R.string.workflow_evaluate_star_required);
            return;
        }
        PostFlowEvaluateCommand cmd = new PostFlowEvaluateCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setStepCount(mStepCount);
        cmd.setStar((byte) star);
        String content = mEtContent.getText().toString().trim();
        cmd.setContent(content.isEmpty() ? null : content);
        PostFlowEvaluateRequest request = new PostFlowEvaluateRequest(this, cmd);
        request.setId(REST_ID_EVALUATE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_EVALUATE) {
            ToastManager.toast(this, R.string.workflow_evaluate_success);
            setResult(Activity.RESULT_OK);
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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
}
