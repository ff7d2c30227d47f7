/*
 * Handles workflow buttons for parking-card request cases. It reads the case fields from either a
 * FlowCaseBriefDTO or a FlowCaseDetailDTOV2. It then gets a node type, from the case's current
 * node params for an ABSORT_STEP button or from the button's JSON param for a NO_STEP button.
 * Depending on that type, it opens the reject screen, the payment screen, or looks up parking lots
 * for a resubmission. The class is also the RestCallback for that lookup. The activity, refer id,
 * flow case id and parking lot id it stores during the click are read later in the callbacks, so
 * one instance serves one pending request at a time.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.activity.ParkApplyChargeActivity;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardChooseActivity;
import com.taltevo.android.vendor.modual.park.apply.ParkingApplyRejectActivity;
import com.taltevo.android.vendor.modual.park.bean.PaymentConfirmParameter;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.parking.rest.parking.ListParkingLotsCommand;
import com.taltevo.parking.rest.parking.ParkingCardRequestDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingLotsRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OnApplyProgressDetailsTopWorkflowButtonListener implements BaseOnWorkflowButtonListener, RestCallback {
    /**
     * The node type names are compared case-insensitively against the parsed nodeType.
     */
    private final static String REFUSE_CARD_REQUEST = "REFUSE_CARD_REQUEST";
    private final static String RESUBMIT_CARD_REQUEST = "RESUBMIT_CARD_REQUEST";
    private final static String SUCCEED = "SUCCEED";
    /**
     * Written by onWorkflowButtonClick and listParkingLots, and read by the REST callbacks once
     * the lot list comes back.
     */
    private BaseFragmentActivity mActivity;
    private Long mReferId;
    private Long mFlowCaseId;
    private Long mParkingLotId;

    /**
     * Passed to ParkApplyChargeActivity for its result. The result is not handled in this class.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Returns 0 when nothing is done: null input, a step type other than ABSORT_STEP or NO_STEP, a
     * missing node type or case data, or an ABSORT_STEP whose type is not SUCCEED. It returns -1
     * after the reject or resubmit paths, 4 for a NO_STEP with any other node type, and 3 after
     * opening the payment screen.
     */
    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO button, Object object) {
        if(button == null){
            return 0;
        }
        // Both early returns happen before mActivity or the id fields are written, so those fields
        // keep the values from any earlier click.
        if (object == null) {
            return 0;
        }
        mActivity = activity;
        String nodeType = null;
        FlowStepType flowStepType = FlowStepType.fromCode(button.getFlowStepType());
        String customObject;
        String currNodeParams;
        boolean isAbsortStep = FlowStepType.ABSORT_STEP.equals(flowStepType);
        Long originAppId;
        // Both DTO types supply the same five values, so the code after this branch does not care
        // which one it got.
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) object;
            customObject = flowCaseBriefDTO.getCustomObject();
            mReferId = flowCaseBriefDTO.getReferId();
            mFlowCaseId = flowCaseBriefDTO.getId();
            currNodeParams = flowCaseBriefDTO.getCurrNodeParams();
            originAppId = flowCaseBriefDTO.getOriginAppId();
        } else {
            FlowCaseDetailDTOV2 flowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) object;
            customObject = flowCaseDetailDTOV2.getCustomObject();
            mReferId = flowCaseDetailDTOV2.getReferId();
            mFlowCaseId = flowCaseDetailDTOV2.getId();
            currNodeParams = flowCaseDetailDTOV2.getCurrNodeParams();
            originAppId = flowCaseDetailDTOV2.getOriginAppId();
        }

        // For an absort step, the node type is in the case's current node params JSON. A missing
        // NodeParam or node type ends with 0.
        if (isAbsortStep) {
            NodeParam nodeParam = GsonHelper.fromJson(currNodeParams, NodeParam.class);
            if (nodeParam == null || nodeParam.getNodeType() == null) {
                return 0;
            }
            nodeType = nodeParam.getNodeType();
        } else if (FlowStepType.NO_STEP.equals(flowStepType)) {
            String param = button.getParam();
            if(!Utils.isNullString(param)){
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    nodeType = jsonObject.getString("nodeType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return 0;
        }
        if(Utils.isNullString(nodeType)) {
            return 0;
        }
        // Case by case: ABSORT_STEP with "succeed" passes through to the payment code below, while
        // ABSORT_STEP with "REFUSE_CARD_REQUEST" returns 0. NO_STEP with "SUCCEED" returns 4,
        // because only the two card-request types are handled for NO_STEP.
        if (isAbsortStep) {
            if(!nodeType.equalsIgnoreCase(SUCCEED)) {
                return 0;
            }
        } else if(nodeType.equalsIgnoreCase(REFUSE_CARD_REQUEST)){
            Long buttonId = button.getId();
            // A null button name is passed on as an empty string.
            String buttonName = button.getButtonName() == null ? "" : button.getButtonName();
            ParkingApplyRejectActivity.actionActivity(mActivity, mReferId, buttonId, mFlowCaseId, buttonName);
            return -1;
        }else if(nodeType.equalsIgnoreCase(RESUBMIT_CARD_REQUEST)){
            // -1 is returned even when customObject is empty or does not parse and no lot request
            // is sent. When a request is sent, the flow continues in onRestComplete.
            if (!TextUtils.isEmpty(customObject)) {
                if (originAppId != null) {
                    ParkUtil.appId = originAppId;
                }
                ParkingCardRequestDTO parkingCardRequest = GsonHelper.fromJson(customObject, ParkingCardRequestDTO.class);
                if (parkingCardRequest != null) {
                    listParkingLots(parkingCardRequest.getParkingLotId(), parkingCardRequest.getOwnerId(), activity);
                }
            }
            return -1;
        }else{
            return 4;
        }

        // Reached only for an ABSORT_STEP whose node type is SUCCEED.
        if (TextUtils.isEmpty(customObject)) {
            return 0;
        }

        ParkingCardRequestDTO parkingCardRequestDTO = GsonHelper.fromJson(customObject, ParkingCardRequestDTO.class);
        if (parkingCardRequestDTO == null) {
            return 0;
        }
        PaymentConfirmParameter paymentConfirmParameter = new PaymentConfirmParameter();
        paymentConfirmParameter.setOwnerType(parkingCardRequestDTO.getOwnerType());
        paymentConfirmParameter.setOwnerId(parkingCardRequestDTO.getOwnerId());
        paymentConfirmParameter.setParkinglotId(parkingCardRequestDTO.getParkingLotId());
        paymentConfirmParameter.setPlateNumber(parkingCardRequestDTO.getPlateNumber());
        // A null flow id is sent as 0.
        paymentConfirmParameter.setFlowId(parkingCardRequestDTO.getFlowId()==null ? 0 : parkingCardRequestDTO.getFlowId());
        //ParkingCardRequestId
        paymentConfirmParameter.setRequestId(parkingCardRequestDTO.getId());
        paymentConfirmParameter.setCardRequestMonthCount(parkingCardRequestDTO.getCardRequestMonthCount());
        paymentConfirmParameter.setCardRequestRechargeType(parkingCardRequestDTO.getCardRequestRechargeType());
        paymentConfirmParameter.setCardRequestRuleType(parkingCardRequestDTO.getCardRequestRuleType());
        ParkApplyChargeActivity.actionActivityForResult(activity, REQUEST_CODE, paymentConfirmParameter);

        return 3;
    }


    /**
     * Saves the wanted lot id so onRestComplete can pick it from the response. A null id shows the
     * "park does not exist" toast and sends nothing. The request lists all lots of a COMMUNITY
     * owner with the given owner id, rather than asking for the one lot.
     */
    public void listParkingLots(Long parkingLotId, Long ownerId, BaseFragmentActivity activity) {
        this.mParkingLotId = parkingLotId;
        if(mParkingLotId == null){
            ToastManager.showToastShort(TaltevoApp.getContext(), activity.getString(R.string.park_has_not_exist));
            return;
        }
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(ownerId);

        ListParkingLotsRequest request = new ListParkingLotsRequest(activity, cmd);
        // This instance receives the state, completion and error callbacks of the request.
        request.setRestCallback(this);
        activity.executeRequest(request.call());
    }

    /**
     * Does nothing when no activity has been stored by a button click.
     */
    private void showProgress(boolean show){
        if(mActivity == null){
            return;
        }
        if(show){
            mActivity.showProgress();
        }else{
            mActivity.hideProgress();
        }
    }
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on ListParkingLotsRequest being the only request this class sends.
        ParkingListParkingLotsRestResponse restResponse = (ParkingListParkingLotsRestResponse) response;
        List<ParkingLotDTO> parkingLots = restResponse.getResponse();

        ParkingLotDTO parkingLotDTO = null;
        // The first lot whose id equals mParkingLotId is taken. An empty or null list leaves
        // parkingLotDTO null, which leads to the toast below.
        if (CollectionUtils.isNotEmpty(parkingLots)) {
            for (ParkingLotDTO dto : parkingLots) {
                if (dto.getId().equals(mParkingLotId)) {
                    parkingLotDTO = dto;
                    break;
                }
            }
        }
        if(mActivity == null){
            return true;
        }
        if (parkingLotDTO == null) {
            ToastManager.showToastShort(TaltevoApp.getContext(), mActivity.getString(R.string.park_has_not_exist));
            return true;
        }
        // 保存省市信息
        if (!Utils.isNullString(parkingLotDTO.getProvince())) {
            Preferences.saveString(mActivity, "plate_number_province", parkingLotDTO.getProvince());
        }
        if (!Utils.isNullString(parkingLotDTO.getCity())) {
            Preferences.saveString(mActivity, "plate_number_city", parkingLotDTO.getCity());
        }
        // 保存上一次提交记录id
        ParkUtil.saveApplyFlowCaseId(mActivity, mFlowCaseId);
        // Opens the card choice screen with the matched lot and the case's refer id, read from the
        // fields set during the click.
        ApplyCardChooseActivity.actionActivity(mActivity, parkingLotDTO, mReferId);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Shows the error description as given in a short toast.
        ToastManager.showToastShort(TaltevoApp.getContext(), errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // RUNNING shows the progress indicator, DONE and QUIT hide it, and any other state leaves
        // it as it is.
        switch (restState) {
            case RUNNING:
                showProgress(true);
                break;
            case DONE:
            case QUIT:
                showProgress(false);
                break;
        }
    }
}
