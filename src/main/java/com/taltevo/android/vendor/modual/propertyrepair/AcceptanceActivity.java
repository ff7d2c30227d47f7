package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.propertyrepair.rest.AcceptPmTaskRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.AcceptPmTaskCommand;

/**
 * Acceptance of a finished repair task by its applicant: a 1 to 5 star rating and a remark, sent
 * with /pmtask/acceptTask. Returns RESULT_OK once accepted, so the case detail reloads.
 */
public class AcceptanceActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_OWNER_ID = "ownerId";
    private static final String KEY_OWNER_TYPE = "ownerType";

    private long taskId;
    private long ownerId;
    private String ownerType;
    private RatingBar ratingBar;
    private EditText etContent;

    public static void actionActivityForResult(Activity activity, Long taskId, Long ownerId, String ownerType, int requestCode) {
        Intent intent = new Intent(activity, AcceptanceActivity.class);
        // Null ids are sent as 0, the same value onCreate reads when the extra is missing.
        intent.putExtra(KEY_TASK_ID, taskId == null ? 0L : taskId);
        intent.putExtra(KEY_OWNER_ID, ownerId == null ? 0L : ownerId);
        intent.putExtra(KEY_OWNER_TYPE, ownerType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertyrepair_acceptance);
        setTitle(R.string.propertyrepair_acceptance_title);
        // An intent without these extras yields taskId and ownerId 0 and a null ownerType.
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0L);
        ownerId = getIntent().getLongExtra(KEY_OWNER_ID, 0L);
        ownerType = getIntent().getStringExtra(KEY_OWNER_TYPE);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        etContent = (EditText) findViewById(R.id.et_content);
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
        // Half stars are rounded: 2.5 gives 3 and 0.5 gives 1; only a rating under 0.5 gives 0,
        // which is refused.
        int star = Math.round(ratingBar.getRating());
        if (star < 1) {
            ToastManager.toast(this, R.string.workflow_evaluate_star_required);
            return;
        }
        AcceptPmTaskCommand cmd = new AcceptPmTaskCommand();
        cmd.setTaskId(taskId);
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        // star is at least 1 here, and the byte cast keeps any value up to 127 unchanged.
        cmd.setStar((byte) star);
        String content = etContent.getText().toString().trim();
        // A remark that is empty or only spaces is sent as null, not as an empty string.
        cmd.setContent(content.isEmpty() ? null : content);
        AcceptPmTaskRequest request = new AcceptPmTaskRequest(this, cmd);
        // This activity receives the result and the state changes of the request.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ToastManager.toast(this, R.string.my_task_submit_success);
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while the request runs and hides when it ends in either DONE or QUIT.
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
