/*
 * Handles workflow button clicks for service alliance flow cases. Approval buttons open the
 * approval screen for the case's current node, and new-event buttons open the new-event screen
 * when the case's custom object enables it. onWorkflowButtonClick filters the click and gathers
 * case fields from either a FlowCaseBriefDTO or a FlowCaseDetailDTOV2. It then calls
 * actionApprovalActivity, which builds a Bundle from the node's form settings. The approval route
 * is chosen by the raw param string, and the new-event route by the nodeType inside the param
 * JSON.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceNewEventFragment;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowLaneLogDTO;
import com.taltevo.rest.flow.FlowNodeLogDTO;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.general_approval.GeneralFormFieldsConfigDTO;

/**
 * 端服务联盟 与工作流的按钮事件的代理
 */
public class OnServiceallianceWorkflowButtonListener implements BaseOnWorkflowButtonListener {

    private static final String NODE_TYPE_NEW_EVENT = "NEW_EVENT";//新建需求
    private static final String FLOW_NODE_FORM_ROUTER = "flow_node_form_router";//审批的表单路由｛处理人 表单｝
    private static final String FORM_ROUTER_WITH_NEXT_STEP = "form_router_with_next_step";//下一步的表单路由｛审批人是本人的  }
    /**
     * Returns 0 when the click is not taken, 1 after the new-event screen is started, and -1 for
     * every other taken case, including cases where nothing opens.
     */
    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object object) {
        if (flowButtonDTO == null) {
            return 0;
        }
        if (object == null) {
            return 0;
        }
        // Only buttons whose step type resolves to NO_STEP are handled.
        if (FlowStepType.fromCode(flowButtonDTO.getFlowStepType()) != FlowStepType.NO_STEP) {
            return 0;
        }
        String param = flowButtonDTO.getParam();
        String nodeType = null;
        // The param is either JSON with a nodeType or one of the two router strings. Parse
        // failures are only logged, which leaves nodeType null.
        if (!Utils.isNullString(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                nodeType = jsonObject.getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty param becomes "" so the equals checks below cannot throw on null.
            param = "";
        }
        //自定义节点场景
        if (!Utils.isNullString(nodeType) || param.equals(FLOW_NODE_FORM_ROUTER) || param.equals(FORM_ROUTER_WITH_NEXT_STEP)) {
            String customObject = null;
            Long flowCaseId  = 0l;
            Long ownerId = 0l;
            String displayName = null;
            // Objects other than FlowCaseBriefDTO are cast to FlowCaseDetailDTOV2, so only these
            // two types are accepted.
            if (object instanceof FlowCaseBriefDTO) {
                FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) object;
                flowCaseId  = flowCaseBriefDTO.getId();
                customObject = flowCaseBriefDTO.getCustomObject();
                ownerId = flowCaseBriefDTO.getOwnerId();
                displayName = flowCaseBriefDTO.getTitle();
                flowCaseId  = flowCaseBriefDTO.getId();
            } else {
                FlowCaseDetailDTOV2 flowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) object;
                flowCaseId  = flowCaseDetailDTOV2.getId();
                customObject = flowCaseDetailDTOV2.getCustomObject();
                ownerId = flowCaseDetailDTOV2.getOwnerId();
                displayName = flowCaseDetailDTOV2.getTitle();
                flowCaseId  = flowCaseDetailDTOV2.getId();
            }
            //审批 场景
            if (param.equals(FLOW_NODE_FORM_ROUTER) || param.equals(FORM_ROUTER_WITH_NEXT_STEP)) {
                String ownerType = null;
                String sourceType = null;
                Long sourceId = 0l;
                // Source id, source type and owner type come from the refer and owner fields of
                // whichever DTO was passed.
                if (object instanceof FlowCaseDetailDTOV2) {
                    FlowCaseDetailDTOV2 caseDetailDTOV2 = (FlowCaseDetailDTOV2) object;
                    sourceId = caseDetailDTOV2.getReferId();
                    sourceType = caseDetailDTOV2.getReferType();
                    ownerType = caseDetailDTOV2.getOwnerType();
                    //记录存在多个lane
                    if ((caseDetailDTOV2.getLanes() != null) && (caseDetailDTOV2.getLanes().size() > 0)) {
                        for (int  i = 0; i < caseDetailDTOV2.getLanes().size() ; i++) {
                            FlowLaneLogDTO flowLaneLogDTO = caseDetailDTOV2.getLanes().get(i);
                            if (flowLaneLogDTO != null) {
                                FlowNodeLogDTO nodeLogDTO = flowLaneLogDTO.getCurrentNode();
                                if (nodeLogDTO != null) {
                                    //调起审批页面
                                    actionApprovalActivity(activity, nodeLogDTO, caseDetailDTOV2.getOrganizationId(),ownerId, displayName, flowCaseId, sourceId, sourceType, ownerType);
                                    return -1;
                                }
                            }
                        }
                    }
                } else {
                    FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) object;
                    sourceId = flowCaseBriefDTO.getReferId();
                    sourceType = flowCaseBriefDTO.getReferType();
                    ownerType = flowCaseBriefDTO.getOwnerType();
                    // The brief DTO carries only its current lane. A null current node there still
                    // returns -1, because actionApprovalActivity then does nothing.
                    if (flowCaseBriefDTO.getCurrentLane() != null) {
                        FlowLaneLogDTO flowLaneLogDTO = flowCaseBriefDTO.getCurrentLane();
                        if (flowLaneLogDTO != null) {
                            FlowNodeLogDTO currentNode = flowLaneLogDTO.getCurrentNode();
                            actionApprovalActivity(activity, currentNode, flowCaseBriefDTO.getOrganizationId(),ownerId, displayName, flowCaseId, sourceId, sourceType, ownerType);
                            return -1;
                        }
                    }
                }
            }
            //新建需求
            if (NODE_TYPE_NEW_EVENT.equalsIgnoreCase(nodeType) && !Utils.isNullString(customObject)) {
                try {
                    JSONObject jsonObject = new JSONObject(customObject);
                    // The flag 1 opens the new-event screen and 0 shows a toast. If reading
                    // enableProvider fails, the exception is logged and -1 is returned without a
                    // toast.
                    byte enableProvider = (byte)jsonObject.getInt("enableProvider");// 是否开启服务企业入口:1-是,0-否
                    if (TrueOrFalseFlag.fromCode(enableProvider) == TrueOrFalseFlag.TRUE) {
                        // The new-event screen is started for a result and receives the flow case
                        // id.
                        ServiceAllianceNewEventFragment.actionActivityForResult(activity, flowCaseId);
                        return 1;
                    } else {
                        ToastManager.show(activity, "未配置参数，无法执行此操作");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }
        return 0;
    }

    private void actionApprovalActivity(BaseFragmentActivity activity,
                                        FlowNodeLogDTO currentNode,
                                        Long defaultOrganizationID,
                                        Long ownerId,
                                        String displayName,
                                        Long flowCaseID,
                                        Long sourceId,
                                        String sourceType,
                                        String ownerType) {
        // A null node opens nothing and shows no toast.
        if (currentNode == null) {
            return;
        }
        Byte formRelationType = currentNode.getFormRelationType();
        Long moduleId = 0L;
        Long formVersion  = 0L;
        Long formFieldsConfigId = 0L;
        Long formOriginId = 0L;
        Long organizationID = defaultOrganizationID;
        String moudleType = "";
        try {
            // Relation type 2 takes the module, organization and form ids from the node's form
            // config DTO. Other values use the node's own form version and origin, keep module id
            // 0 and keep the default organization.
            if (formRelationType == 2) {//表单配置
                GeneralFormFieldsConfigDTO formConfigDTO = currentNode.getFormConfigDTO();
                formVersion  = formConfigDTO.getFormVersion();
                formOriginId = formConfigDTO.getFormOriginId();
                moduleId = formConfigDTO.getModuleId();
                moudleType = formConfigDTO.getModuleType();
                organizationID = formConfigDTO.getOrganizationId();
                formFieldsConfigId   = formConfigDTO.getId();
            } else {
                formVersion = currentNode.getFormVersion();
                formOriginId = currentNode.getFormOriginId();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("ownerId", ownerId);
            bundle.putLong("sourceId", sourceId);//源ID
            bundle.putString("sourceType", sourceType);
            bundle.putString("ownerType", ownerType);
            bundle.putString("displayName", displayName);
            bundle.putLong("flowCaseId", flowCaseID);
            bundle.putLong("moduleId", moduleId);
            bundle.putLong("OrganizationId", organizationID);
            bundle.putString("moduleType", moudleType);
            // The bundle carries the form config id for type 2, and the version and origin pair
            // otherwise.
            if (formRelationType == 2) {
                bundle.putLong("formFieldsConfigId", formFieldsConfigId);
            } else {
                bundle.putLong("formVersion", formVersion);
                bundle.putLong("formOriginId", formOriginId);
            }
            // The approval screen is started for a result with request code 100.
            ApprovalActivity.actionActivityForResult(100, activity, bundle);
        } catch (NullPointerException exception) {
            ToastManager.showToastShort(activity, "请配置表单");
            exception.printStackTrace();
        }
    }
}
