/*
 * Handles the buttons of a property repair workflow case and returns 3 when it has opened a screen
 * or started a request, or 0 otherwise. For no-step buttons, a "nodeType" in the button's JSON
 * param chooses one of three fee actions: two open a cost confirmation page by router URL, and the
 * third fetches a pre-order and starts payment. Any other button opens the acceptance screen only
 * when the case belongs to the PM task module, the step is an approve step and the current node
 * type is ACCEPTING. The payment request reports back to this same object, which keeps the order's
 * commit token for getOrderNo.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.vendor.modual.propertyrepair.AcceptanceActivity;
import com.taltevo.android.vendor.modual.propertyrepair.rest.PayBillsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.pmtask.CreatePmTaskOrderCommand;
import com.taltevo.rest.pmtask.PayBillsRestResponse;
import com.taltevo.rest.pmtask.PmTaskDTO;

public class OnPropertyRepairWorkflowButtonListener implements BaseOnWorkflowButtonListener,
        RestCallback {
    //需确认费用
    private final static String NODE_TYPE_NEED_FEE = "NEEDFEE";
    //确认费用
    private final static String NODE_TYPE_CONFIRM_FEE = "CONFIRMFEE";
    //修改费用
    private final static String NODE_TYPE_MODIFY_FEE = "MOTIFYFEE";
    //确认收款信息
    private static final int REQUEST_ID_PAY_INFOS = 100;

    /**
     * Filled only when a pay-bills response carries a pre-order; until then getOrderNo returns
     * null.
     */
    private String mOrderNo;

    private Activity mActivity;
    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object flowObject) {
        // Stored before the null checks, so even a rejected click replaces the activity that the
        // payment callback will use.
        mActivity = activity;

        if (flowButtonDTO == null) {
            return 0;
        }
        if(flowObject == null) {
            return 0;
        }
        String param = flowButtonDTO.getParam();
        String nodeType = null;
        // When parsing fails or the key is absent, nodeType stays null and the no-step fee branch
        // cannot be chosen.
        if (!Utils.isNullString(param)) {
            try {
                nodeType = new JSONObject(param).getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Long referId;
        Long ownerId;
        String ownerType;
        String moduleType;
        Integer namespaceId;

        if (flowObject instanceof  FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO)flowObject;
            referId = flowCaseBriefDTO.getReferId();
            namespaceId = flowCaseBriefDTO.getNamespaceId();
            ownerId = flowCaseBriefDTO.getOwnerId();
            ownerType = flowCaseBriefDTO.getOwnerType();
            moduleType = flowCaseBriefDTO.getModuleType();
        }else {
            FlowCaseDetailDTOV2 caseDetail = (FlowCaseDetailDTOV2)flowObject;
            referId = caseDetail.getReferId();
            namespaceId = caseDetail.getNamespaceId();
            ownerId = caseDetail.getOwnerId();
            ownerType = caseDetail.getOwnerType();
            moduleType = caseDetail.getModuleType();
        }

        FlowStepType flowStepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
        // A no-step button with a non-empty node type that matches none of the three constants
        // falls through and returns 0. A no-step button with an empty node type goes to the
        // acceptance branch instead.
        if (flowStepType == FlowStepType.NO_STEP && !Utils.isNullString(nodeType)) {
            if(nodeType.equalsIgnoreCase(NODE_TYPE_NEED_FEE)){
                // The two cost page URLs differ only in submitType, 0 here and 1 for modifying.
                // Values are inserted by %s without encoding, so a null id becomes the text
                // "null"; for example, referId 12 gives taskId=12.
                String url = String.format("zl://property-repair/costconfirm?taskId=%s&ownerId=%s&ownerType=%s&namespaceId=%s&submitType=0&title=%s&moduleType=%s",
                        referId, ownerId, ownerType, namespaceId, flowButtonDTO.getButtonName(),moduleType);
                Router.open(activity,url);
                return 3;
            }
            //确认费用
            else if(nodeType.equalsIgnoreCase(NODE_TYPE_CONFIRM_FEE)){
                // Returns 3 as soon as the request is queued; payment starts later in
                // onRestComplete.
                getPayInfo(mActivity,referId);
                return 3;
            }
            //修改费用
            else if(nodeType.equalsIgnoreCase(NODE_TYPE_MODIFY_FEE)) {
                String url = String.format("zl://property-repair/costconfirm?taskId=%s&ownerId=%s&ownerType=%s&namespaceId=%s&submitType=1&title=%s&moduleType=%s",
                        referId, ownerId, ownerType, namespaceId, flowButtonDTO.getButtonName(),moduleType);
                Router.open(activity,url);
                return 3;
            }
        } else {
            String customObject;
            Long moduleId;
            String currNodeParams;

            if (flowObject instanceof  FlowCaseBriefDTO) {
                FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO)flowObject;
                customObject = flowCaseBriefDTO.getCustomObject();
                currNodeParams = flowCaseBriefDTO.getCurrNodeParams();
                moduleId = flowCaseBriefDTO.getModuleId();
            }else {
                FlowCaseDetailDTOV2 caseDetail = (FlowCaseDetailDTOV2)flowObject;
                customObject = caseDetail.getCustomObject();
                currNodeParams = caseDetail.getCurrNodeParams();
                moduleId = caseDetail.getModuleId();
            }

            // The acceptance path needs the module id, the task JSON and the current node params,
            // and returns 0 when any of them is missing.
            if (moduleId == null) {
                return 0;
            }
            if (Utils.isNullString(customObject)) {
                return 0;
            }
            if (Utils.isNullString(currNodeParams)) {
                return 0;
            }
            PmTaskDTO pmTaskDTO = GsonHelper.fromJson(customObject, PmTaskDTO.class);
            NodeParam nodeParam = GsonHelper.fromJson(currNodeParams, NodeParam.class);
            if (nodeParam != null && nodeParam.getNodeType() != null) {
                // Only the PM task module with a non-empty step type is checked; of the step
                // types, only APPROVE_STEP with node type ACCEPTING opens a screen, and every
                // other case ends at return 0.
                if (moduleId.longValue() == FlowConstants.PM_TASK_MODULE.longValue() && !Utils.isNullString(flowButtonDTO.getFlowStepType())) {
                    FlowStepType type = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
                    if (type != null) {
                        switch (type) {
                            case APPROVE_STEP:
                                if (nodeParam.getNodeType().equalsIgnoreCase("ACCEPTING")) {
                                    // Opens acceptance for the task id and owner parsed from the
                                    // case's custom object, with a final argument of 1.
                                    AcceptanceActivity.actionActivityForResult(activity, pmTaskDTO.getId(), pmTaskDTO.getOwnerId(), pmTaskDTO.getOwnerType(), 1);
                                    return 3;
                                }
                                break;
                        }

                    }
                }
            }

        }

        return 0;
    }


    /**
     * Builds the order command from the task id and the app's realm name, and registers this
     * object as the callback under REQUEST_ID_PAY_INFOS.
     */
    private void getPayInfo(Context ctx,Long taskId) {
        CreatePmTaskOrderCommand command = new CreatePmTaskOrderCommand();
        command.setTaskId(taskId);
        command.setClientAppName(TaltevoApp.getBaseConfig().getRealm());

        PayBillsRequest request = new PayBillsRequest(ctx, command);
        request.setRestCallback(this);
        request.setId(REQUEST_ID_PAY_INFOS);
        RestRequestManager.addRequest(request.call(),this);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A pay-bills response with no pre-order ends quietly: no token is stored and payment does
        // not start.
        if (request.getId() == REQUEST_ID_PAY_INFOS) {
            PayBillsRestResponse orderPayResponse = ((PayBillsRestResponse)response);
            PreOrderDTO preOrderDto = orderPayResponse.getResponse();
            if (preOrderDto != null) {
                mOrderNo = preOrderDto.getOrderCommitToken();
                // Payment runs on the activity from the most recent click, stored in mActivity.
                ZlPayManager.getInstance().pay(mActivity, preOrderDto);
            }
            return true;
        }

        return true;
    }
    public String getOrderNo(){
        return mOrderNo;
    }


}
