package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.workflow.rest.GetFormValueByNodeTrackRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.GetFormValueByNodeTrackCommand;
import com.taltevo.rest.flow.GetFormValueByNodeTrackRestResponse;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * Read-only view of the form a processor filled in at one step of a flow case, loaded with
 * /flow/getFormValueByNodeTrack. The id is an event log id when fromEventLog is true, otherwise a
 * flow case id (the case's current form).
 */
public class WorkflowNodeFormViewerActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * Intent extra keys; the launcher and onCreate must use the same ones.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID = "id";
    private static final String KEY_FROM_EVENT_LOG = "fromEventLog";

    private String mTitle;
    private long mId;
    private boolean mFromEventLog;
    private LinearLayout mFormContainer;
    private UiProgress mUiProgress;
    private FormLayoutController mFormLayoutController;

    /**
     * A null id is sent as 0, so the request then carries 0 as its event log or flow case id.
     */
    public static void actionActivity(Activity activity, String title, Long id, boolean fromEventLog) {
        Intent intent = new Intent(activity, WorkflowNodeFormViewerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_ID, id == null ? 0L : id);
        intent.putExtra(KEY_FROM_EVENT_LOG, fromEventLog);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workflow_node_form_viewer);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mId = getIntent().getLongExtra(KEY_ID, 0L);
        // Without the extra the id is read as an event log id, and a missing id reads as 0.
        mFromEventLog = getIntent().getBooleanExtra(KEY_FROM_EVENT_LOG, true);
        // A missing or empty title falls back to the generic form title.
        if (TextUtils.isEmpty(mTitle)) {
            setTitle(R.string.workflow_node_form_title);
        } else {
            setTitle(mTitle);
        }
        mFormContainer = (LinearLayout) findViewById(R.id.layout_form);
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((FrameLayout) findViewById(R.id.layout_root), findViewById(R.id.nested_scrollview));
        // Loading starts at once. The retry callbacks below call load() again.
        load();
    }

    private void load() {
        GetFormValueByNodeTrackCommand cmd = new GetFormValueByNodeTrackCommand();
        // Only one of the two ids is set on the command, chosen by mFromEventLog.
        if (mFromEventLog) {
            cmd.setEventLogId(mId);
        } else {
            cmd.setFlowCaseId(mId);
        }
        GetFormValueByNodeTrackRequest request = new GetFormValueByNodeTrackRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Runs on every successful load. The old controller is released and its views removed before a
     * new one is built, so a reload never stacks two forms.
     */
    private void bind(GeneralFormValueDTO value) {
        if (mFormLayoutController != null) {
            mFormLayoutController.onDestroy();
        }
        mFormContainer.removeAllViews();
        mFormLayoutController = new FormLayoutController(this);
        FormLayoutController.Config config = new FormLayoutController.Config();
        // Viewer only: fields are shown and cannot be edited.
        config.isEditMode = false;
        config.isVerticalViewer = false;
        View view = mFormLayoutController.inflateLayout(value.getFormFields(), config);
        mFormContainer.addView(view);
    }

    @Override
    protected void onDestroy() {
        // Releases the controller of the last bound form, if any.
        if (mFormLayoutController != null) {
            mFormLayoutController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GeneralFormValueDTO value = ((GetFormValueByNodeTrackRestResponse) response).getResponse();
        // A null response or a form without fields shows the empty state. bind therefore only sees
        // a non-empty field list.
        if (value == null || value.getFormFields() == null || value.getFormFields().isEmpty()) {
            mUiProgress.loadingSuccessButEmpty();
        } else {
            mUiProgress.loadingSuccess();
            bind(value);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // RUNNING shows the loader and QUIT the network-blocked state. Other states leave the
            // view as it is.
            case RUNNING:
                mUiProgress.loading();
                break;
            case QUIT:
                mUiProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    /**
     * Error, empty and network-blocked retries all repeat the same request.
     */
    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}
