/*
 * Submits form values for general-approval forms and drives the submit button through the life of
 * the request. A button click only asks the host callback to submit. The host then calls
 * postGeneralFormValues, which wraps the form command in an enterprise approval command and sends
 * it with this object as the REST callback. State changes show or hide progress and switch the
 * button state. A successful reply opens the workflow detail for the case and finishes the
 * activity with RESULT_OK.
 */
package com.taltevo.android.modual.form.custom.button;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.oa.approval.rest.OAPostGeneralFormValuesRequest;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.PostGeneralFormValuesRestResponse;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesCommand;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesResponse;

public class ApprovalPostFormButtonLayout extends BasePostFormButtonLayout implements RestCallback {
    private SubmitButton btnSubmit;
    /**
     * Parsed from businessData in the constructor; only its source id is read, when the approval
     * command is built.
     */
    private PunchFormV2Parameter mPunchFormV2Parameter;

    public ApprovalPostFormButtonLayout(Activity activity, FormLayoutController formLayoutController, String businessData, OnPostGeneralFormValuesCallback onPostGeneralFormValuesCallback, ActivityCallback activityCallback) {
        super(activity, formLayoutController, businessData, onPostGeneralFormValuesCallback, activityCallback);

        // An empty or unparsable businessData falls back to a fresh parameter object instead of
        // failing construction, so a bad payload only leaves the source id at whatever a new
        // object holds.
        if (!TextUtils.isEmpty(businessData)) {
            try {
                mPunchFormV2Parameter = GsonHelper.fromJson(businessData, PunchFormV2Parameter.class);
            } catch (Exception e) {
                mPunchFormV2Parameter = new PunchFormV2Parameter();
            }
        } else {
            mPunchFormV2Parameter = new PunchFormV2Parameter();
        }
    }

    @Override
    protected View initView() {
        // Runs from the base constructor, before this class's constructor body, so it may use only
        // fields the base has already assigned (activity, the callbacks), never
        // mPunchFormV2Parameter.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_default_post_form_button_layout, null);
        btnSubmit = view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (onPostGeneralFormValuesCallback != null) {
                    onPostGeneralFormValuesCallback.submit();
                }
            }
        });
        return view;
    }

    @Override
    public void updateBtnSubmit(int status) {
        btnSubmit.updateState(status);
    }

    @Override
    public void onRequireInputCheck(boolean success) {
        // A passing required-field check puts the button in state 1 and a failing one in state 0;
        // the REST handlers below also restore state 1.
        btnSubmit.updateState(success?1:0);
    }

    @Override
    public void postGeneralFormValues(PostGeneralFormValuesCommand cmd) {
        // Without an existing flow case (null or 0) the form value id is cleared, so no form value
        // id goes with a post that has no flow case.
        if (cmd.getFlowCaseId() == null || cmd.getFlowCaseId() == 0) {
            cmd.setFormValueId(null);
        }

        PostEnterpriseApprovalFormValuesCommand approvalFormValuesCommand = new PostEnterpriseApprovalFormValuesCommand();
        PostGeneralFormValCommand postGeneralFormValCommand = new PostGeneralFormValCommand();
        postGeneralFormValCommand.setSourceType(GeneralFormSourceType.GENERAL_APPROVE.getCode());
        postGeneralFormValCommand.setOwnerType(EntityType.ORGANIZATIONS.getCode());
        postGeneralFormValCommand.setSourceId(mPunchFormV2Parameter.getSourceId());
        // The organization id of the form command serves as both owner id and org id of the
        // approval command.
        postGeneralFormValCommand.setOwnerId(cmd.getOrganizationId());
        postGeneralFormValCommand.setOrgId(cmd.getOrganizationId());
        approvalFormValuesCommand.setPostFormValueCommand(cmd);
        approvalFormValuesCommand.setPostApprovalCommand(postGeneralFormValCommand);

        OAPostGeneralFormValuesRequest request = new OAPostGeneralFormValuesRequest(activity, approvalFormValuesCommand);
        // Registering this object routes state changes, success and errors to the three handlers
        // below.
        request.setRestCallback(this);
        activityCallback.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Hides the progress that RUNNING showed, reports success to the host and returns the
        // button to state 1 before leaving the screen.
        activityCallback.progressHide();
        onPostGeneralFormValuesCallback.setPostFormValuesSuccess(true);
        btnSubmit.updateState(1);

        // The response is cast to the general form values response; a null flow id is sent as 0,
        // and a null module id is also sent as 0.
        PostEnterpriseApprovalFormValuesResponse formValuesResponse = ((PostGeneralFormValuesRestResponse)(response)).getResponse();
        Long flowCaseId = formValuesResponse.getFlowId();
        Long moduleId = 0L;
        String moduleType = "";
        if (formValuesResponse.getModuleId() != null) {
            moduleId = formValuesResponse.getModuleId();
        }
        if (formValuesResponse.getModuleType() != null) {
            moduleType = formValuesResponse.getModuleType();
        }

        // For example, flowId 15 and moduleId 52000 open the workflow detail route with
        // flowCaseId=15&moduleId=52000 and the applier user type code.
        Router.open(activity, "zl://workflow/detail?flowCaseId=" + (flowCaseId == null ? 0 : formValuesResponse.getFlowId()) + "&moduleId=" + moduleId + "&flowUserType=" + FlowUserType.APPLIER.getCode());
        // RESULT_OK followed by finish closes the form screen and tells the caller the submission
        // went through.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String msg) {
        activityCallback.progressHide();
        // The server message is shown as is, and the button returns to state 1 so the user can
        // submit again.
        ToastManager.showToastShort(activity, msg);
        btnSubmit.updateState(1);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows a waiting dialog and puts the button in state 2; QUIT hides the dialog and
        // restores state 1; any other state leaves both unchanged.
        switch (state) {
            case RUNNING:
                activityCallback.progressShow(activity.getString(R.string.waiting));
                btnSubmit.updateState(2);
                break;

            case QUIT:
                activityCallback.progressHide();
                btnSubmit.updateState(1);
                break;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // No activity result is consumed here; false is returned for every request code.
        return false;
    }
}
