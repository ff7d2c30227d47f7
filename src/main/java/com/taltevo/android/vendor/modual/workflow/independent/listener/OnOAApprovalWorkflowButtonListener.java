/*
 * Routes the no-step buttons of an approval workflow case to editing, copying, cancel-and-resubmit
 * or the cancellation rules, reading the action from a "nodeType" key in the button's JSON param.
 * A click stores the case's ids and title in fields, and the confirm popup, the two REST requests
 * and their callbacks all read those fields later. Cancel-and-resubmit chains its steps: the popup
 * is confirmed, the stop request runs, and on success the copy flow starts. Cases with a positive
 * form value id use the newer form path, in which the form id must be fetched before the copy form
 * opens. A shared progress dialog is shown before each request and hidden in every callback.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.form.ui.FormEditActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalCancellationRulesActivitiy;
import com.taltevo.android.oa.approval.activity.OAApprovalEditActivity;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.oa.approval.rest.GetFlowFormIdByApprovalIdRequest;
import com.taltevo.android.oa.approval.rest.StopApprovalFlowsRequest;
import com.taltevo.android.oa.approval.view.OAApprovalResubmitPopupWindow;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterpriseApproval.ApprovalFlowIdsCommand;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommand;
import com.taltevo.rest.enterpriseApproval.GetFlowFormIdByApprovalIdCommandRestResponse;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the button handler and as the REST callback for its own requests, so the two
 * request ids tell the callbacks which step has finished.
 */
public class OnOAApprovalWorkflowButtonListener  implements BaseOnWorkflowButtonListener,
        RestCallback {

    /**
     * Set on every accepted click and used by the popup, the requests and the screens they open,
     * so the most recent click owns the callbacks.
     */
    private BaseFragmentActivity mActivity;
    //撤销审批
    private final static String APPROVAL_CANCEL_AND_RESUMBIT = "APPROVAL_CANCEL_AND_RESUMBIT";
    //显示审批撤销规则
    private final static String APPROVAL_SHOW_CANCEL_INFO = "APPROVAL_SHOW_CANCEL_INFO";
    //拷贝
    private final static String APPROVAL_COPY_FORM_VALUES = "APPROVAL_COPY_FORM_VALUES";
    //编辑
    private final static String APPROVAL_EDIT_CURRENT_FORM = "APPROVAL_EDIT_CURRENT_FORM";

    /**
     * Case fields copied from the clicked DTO so that asynchronous callbacks can still read them
     * after the click has returned.
     */
    private Long mFlowCaseId;
    private String mTitle;
    private Long mStepCount;
    private Long mOrganizationId;
    private Long mOwnerId;

    private OAApprovalResubmitPopupWindow popupWindow;

    /**
     * Passed to setId on each request and compared in every callback to pick the branch.
     */
    private static final int STOP_APPROVAL_FLOWS = 1;
    private static final int GET_FLOW_FORM_ID_BY_APPROVAL = 2;
    /**
     * Sent as the approval id when the form id is looked up.
     */
    private Long mReferId;

    private ProgressDialog mProgressDialog;

    private Long mFormId;
    private Long mFormValueId;
    /**
     * True when the case has a form value id above zero, for example 37, and false for null or 0,
     * which selects the older form screens.
     */
    private boolean isFormV2;

    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object flowObject) {
        if (flowButtonDTO == null) {
            return 0;
        }

        if(flowObject == null) {
            return 0;
        }

        // Only buttons whose step type code maps to NO_STEP are handled here, and every other step
        // type returns 0.
        FlowStepType flowStepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
        if (flowStepType != FlowStepType.NO_STEP) {
            return 0;
        }

        mActivity = activity;

        String param = flowButtonDTO.getParam();
        Long flowNodeId = flowButtonDTO.getFlowNodeId();
        String buttonName = flowButtonDTO.getButtonName();
        Long  id = flowButtonDTO.getId();
        String nodeType = null;
        // A param that fails to parse, or that has no nodeType, leaves nodeType null and the
        // method returns 0.
        if (!Utils.isNullString(param)) {
            try {
                nodeType = new JSONObject(param).getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (Utils.isNullString(nodeType)) {
            return 0;
        }

        // Any object that is not a brief DTO is cast to the detail DTO; both supply the same six
        // fields.
        if (flowObject instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) flowObject;
            mFlowCaseId = flowCaseBriefDTO.getId();
            mReferId = flowCaseBriefDTO.getReferId();
            mOrganizationId = flowCaseBriefDTO.getOrganizationId();
            mOwnerId = flowCaseBriefDTO.getOwnerId();
            mStepCount = flowCaseBriefDTO.getStepCount();
            mTitle = flowCaseBriefDTO.getTitle();
            mFormValueId = flowCaseBriefDTO.getFormValueId();
        }else {
            FlowCaseDetailDTOV2 flowCaseDetail = (FlowCaseDetailDTOV2) flowObject;
            mFlowCaseId = flowCaseDetail.getId();
            mReferId = flowCaseDetail.getReferId();
            mOrganizationId = flowCaseDetail.getOrganizationId();
            mOwnerId = flowCaseDetail.getOwnerId();
            mStepCount = flowCaseDetail.getStepCount();
            mTitle = flowCaseDetail.getTitle();
            mFormValueId = flowCaseDetail.getFormValueId();
        }

        isFormV2 = mFormValueId != null && mFormValueId > 0;

        // On the newer form path, copying must first look up the form id, while the older path
        // opens the approval screen directly with request code 10002.
        if (isFormV2) {
            if(APPROVAL_EDIT_CURRENT_FORM.equalsIgnoreCase(nodeType)){
                //编辑审批
            }else if(APPROVAL_COPY_FORM_VALUES.equalsIgnoreCase(nodeType)){
                getFlowFormIdByApprovalIdRequest();
            }else if(APPROVAL_CANCEL_AND_RESUMBIT.equalsIgnoreCase(nodeType)) {
                showConfirePopupWindow();
            }else if (APPROVAL_SHOW_CANCEL_INFO.equalsIgnoreCase(nodeType)) {
                ApprovalCancellationRulesActivitiy.actionActivity(activity,buttonName);
            }
        }else {
            if(APPROVAL_EDIT_CURRENT_FORM.equalsIgnoreCase(nodeType)){
                //编辑审批
                if (id != null && mFlowCaseId != null && mOrganizationId != null && flowNodeId != null && mStepCount != null) {
                    OAApprovalEditActivity.actionActivityForReuslt(10001,mActivity, id, buttonName,mOrganizationId,mFlowCaseId,flowNodeId,mStepCount);
                }
            }else if(APPROVAL_COPY_FORM_VALUES.equalsIgnoreCase(nodeType)){
                ApprovalActivity.actionActivityForResult(10002,mActivity,mOwnerId,mTitle,mFlowCaseId);
            }else if(APPROVAL_CANCEL_AND_RESUMBIT.equalsIgnoreCase(nodeType)) {
                showConfirePopupWindow();
            }else if (APPROVAL_SHOW_CANCEL_INFO.equalsIgnoreCase(nodeType)) {
                ApprovalCancellationRulesActivitiy.actionActivity(activity,buttonName);
            }
        }

        return -1;
    }

    /**
     * The popup is created once and reused, but its dismiss listener is set again on each call so
     * that it uses the current state.
     */
    private void showConfirePopupWindow() {
        if (popupWindow == null) {
            popupWindow = new OAApprovalResubmitPopupWindow(mActivity);
        }

        popupWindow.setOnDismissListener(isPositive -> {
            // Only a positive dismissal stops the flow; cancelling the popup sends no request.
            if (isPositive) {
                showProgress("撤销中");
                getStopApprovalFlowsRequest();
            }
        });
        popupWindow.show();
    }

    /**
     * Sends a one-element list holding the current case id; the result arrives in onRestComplete
     * or onRestError under STOP_APPROVAL_FLOWS.
     */
    public void getStopApprovalFlowsRequest() {

        // Skips the request when the activity is gone, since the request runs through the
        // activity's executeRequest.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        List<Long> flowcaseIds= new ArrayList<>();
        flowcaseIds.add(mFlowCaseId);

        ApprovalFlowIdsCommand command = new ApprovalFlowIdsCommand();
        command.setFlowCaseIds(flowcaseIds);

        StopApprovalFlowsRequest request = new StopApprovalFlowsRequest(mActivity,command);
        request.setRestCallback(this);
        request.setId(STOP_APPROVAL_FLOWS);
        mActivity.executeRequest(request.call());
    }

    /**
     * Used both for the copy button and after a successful cancellation on the newer form path;
     * its response supplies the form id for FormEditActivity.
     */
    public void getFlowFormIdByApprovalIdRequest() {
        showProgress(mActivity.getString(R.string.loading));
        GetFlowFormIdByApprovalIdCommand command = new GetFlowFormIdByApprovalIdCommand();
        command.setApprovalId(mReferId);
        GetFlowFormIdByApprovalIdRequest request = new GetFlowFormIdByApprovalIdRequest(mActivity, command);
        request.setRestCallback(this);
        request.setId(GET_FLOW_FORM_ID_BY_APPROVAL);
        mActivity.executeRequest(request.call());
    }

    //提供显示progress的方法
    public void showProgress(String message){
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (message == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
        }

        mProgressDialog.setMessage(message);
        // Together with the key listener below, this keeps the user from closing the dialog until
        // a callback hides it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(mProgressDialogListener);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Returning true for the back key consumes it, so back presses cannot close the progress
     * dialog.
     */
    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Hidden first so that the next step, which may show the dialog again for the form-id
        // lookup, starts from a closed dialog.
        hideProgressDialog();
        if (request.getId() == STOP_APPROVAL_FLOWS) {
            ToastManager.showToastShort(mActivity, "撤销成功");
            // Posts a refresh event for the cancelled case so that views showing it can reload,
            // then continues with the copy step for the matching form path.
            EventBus.getDefault().post(new RefreshFlowCaseEvent(mFlowCaseId));
            if(isFormV2){
                getFlowFormIdByApprovalIdRequest();
            }else{
                ApprovalActivity.actionActivityForResult(10002,mActivity,mOwnerId,mTitle,mFlowCaseId);
            }
        } else if (request.getId() == GET_FLOW_FORM_ID_BY_APPROVAL) {
            // The form id is read only from a response of the expected type; the copy form then
            // opens with the id, the form value id, the title and the owner id.
            if (response instanceof GetFlowFormIdByApprovalIdCommandRestResponse) {
                GetFlowFormIdByApprovalIdCommandRestResponse commandResponse = (GetFlowFormIdByApprovalIdCommandRestResponse) response;
                mFormId = commandResponse.getResponse().getFormId();
            }
            toCopyApprovalByFormV2();
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgressDialog();
        if (request.getId() == STOP_APPROVAL_FLOWS) {
            ToastManager.showToastShort(TaltevoApp.getContext(), message);
            // The refresh event is posted after a failed stop as well, so views reload the case
            // either way.
            EventBus.getDefault().post(new RefreshFlowCaseEvent(mFlowCaseId));
        }else if (request.getId() == GET_FLOW_FORM_ID_BY_APPROVAL) {
            // A failed form-id lookup shows the error and does not open the copy form.
            ToastManager.showToastShort(TaltevoApp.getContext(), message);
        }

        return true;
    }

    /**
     * Opens the form editor with request code 10002, the same code that the older copy path uses
     * for ApprovalActivity.
     */
    private void toCopyApprovalByFormV2() {
        FormEditActivity.actionActivityForResult(10002,mActivity, mFormId,mFormValueId, mTitle, mOwnerId);

    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // QUIT ends a request without complete or error, so the dialog is hidden here as well. The
        // copy form does not open, as in the error path.
        switch (restState) {
            case QUIT:
                hideProgressDialog();
                if (request.getId() == STOP_APPROVAL_FLOWS) {
                    ToastManager.showToastShort(TaltevoApp.getContext(), "网络连接异常");
                }else if (request.getId() == GET_FLOW_FORM_ID_BY_APPROVAL) {
                    ToastManager.showToastShort(TaltevoApp.getContext(), "网络连接异常");
                }
                break;
        }
    }
}
