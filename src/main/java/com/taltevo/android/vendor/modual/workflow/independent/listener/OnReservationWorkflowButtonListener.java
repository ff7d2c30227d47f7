/*
 * Handles workflow button clicks for reservation flow cases that carry a custom object, by
 * starting payment, showing offline payment instructions, or changing the order amount.
 * onWorkflowButtonClick picks a branch from the nodeType in the button's param JSON, or else from
 * the case's current node params. The payment and amount branches send REST requests through
 * getRentalBillPayInfo or changeRentalBillPayInfo, with this listener as the callback.
 * onRestComplete routes each response by its request id: it refreshes the detail screen, starts
 * ZlPayManager, or opens a pay URL. A click must set mContext before any response arrives, because
 * every callback action uses it.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.rest.ChangeRentalBillPayInfoRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillPayInfoRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillPayInfoV3Request;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.rentalv2.AddRentalBillItemV3Response;
import com.taltevo.rest.rentalv2.ChangeRentalBillPayInfoCommand;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoCommand;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoRestResponse;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoV3RestResponse;

/**
 * 预订相关按钮动作处理
 */
public class OnReservationWorkflowButtonListener implements BaseOnWorkflowButtonListener, RestCallback {

    private static final String NODE_TYPE_ONLINE_PAY = "ONLINE_PAY";//在线支付
    private static final String NODE_TYPE_OFFLINE_PAY = "OFFLINE_PAY";//线下支付
    private static final String NODE_TYPE_CHANGE_AMOUNT = "CHANGE_AMOUNT";//修改金额
    /**
     * Ids set on the outgoing requests so onRestComplete can tell the three responses apart; they
     * must stay distinct from each other.
     */
    private static final int GET_RENTAL_BILE_PAY_INFO_V3 = 1;
    private static final int CHANGE_RENTAL_BILL_PAY_INFO_REQUEST_ID = 2;
    private static final int GET_RENTAL_BILE_PAY_INFO = 3;

    /**
     * Activity from the most recent click. The REST callbacks use it to refresh the detail screen,
     * start payment or open a URL, so it always reflects whichever click came last.
     */
    private Activity mContext;

    /**
     * Offline payment info dialog, built the first time it is needed and then reused by later
     * clicks in both the custom-node branch and the paid branch.
     */
    private AlertDialog mAlertDialog;
    /**
     * Order number from the last legacy pay-info response, exposed through getOrderNo; null until
     * such a response with an order has arrived.
     */
    private String mOrderNo;

    /**
     * Every early exit and unmatched case returns 0. Branches that act return 1 or -1: online pay
     * returns 1 even when no request was sent, while the dialog branches return -1.
     */
    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object object) {
        if (flowButtonDTO == null) {
            return 0;
        }
        if (object == null) {
            return 0;
        }
        // Only buttons whose step type resolves to NO_STEP get past this check.
        if (FlowStepType.fromCode(flowButtonDTO.getFlowStepType()) != FlowStepType.NO_STEP) {
            return 0;
        }
        Long moduleId;
        String customObject;
        String currNodeParams;
        // Any object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2, so callers
        // must pass one of those two types.
        if (object instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCaseBriefDTO = (FlowCaseBriefDTO) object;
            moduleId = flowCaseBriefDTO.getModuleId();
            customObject = flowCaseBriefDTO.getCustomObject();
            currNodeParams = flowCaseBriefDTO.getCurrNodeParams();
        } else {
            FlowCaseDetailDTOV2 flowCaseDetailDTOV2 = (FlowCaseDetailDTOV2) object;
            moduleId = flowCaseDetailDTOV2.getModuleId();
            customObject = flowCaseDetailDTOV2.getCustomObject();
            currNodeParams = flowCaseDetailDTOV2.getCurrNodeParams();
        }
        // Both the custom-node scenario and the fixed-node scenario read order data from the
        // custom object, so without it nothing can be done.
        if (Utils.isNullString(customObject)) {
            return 0;
        }
        // Saved before any dialog or request is created, since the amount dialog and the REST
        // callbacks read this field.
        mContext = activity;
        String param = flowButtonDTO.getParam();
        String nodeType = null;
        // If the param fails to parse, the exception is only logged and nodeType stays null, so
        // control drops to the fixed-node scenario below.
        if (!Utils.isNullString(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                nodeType = jsonObject.getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //1.自定义节点场景
        if (!Utils.isNullString(nodeType)) {
            //在线支付
            if (NODE_TYPE_ONLINE_PAY.equalsIgnoreCase(nodeType)) {
                try {
                    // The custom object is parsed with org.json, unlike the button param. A parse
                    // failure or a missing orderId is only logged or skipped, and the method still
                    // returns 1.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(customObject);
                    if (jsonObject.has("orderId")) {
                        String orderIdString = jsonObject.optString("orderId");
                        if (!Utils.isNullString(orderIdString)) {
                            // This only requests the pay info; the payment itself starts later in
                            // onRestComplete once the response arrives.
                            getRentalBillPayInfo(activity, Long.parseLong(orderIdString));
                        }
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return 1;
            }//线下支付
            else if (NODE_TYPE_OFFLINE_PAY.equalsIgnoreCase(nodeType)) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(customObject);
                    if (jsonObject.has("offlinePayInfo")) {
                        String offlinePayInfo = jsonObject.optString("offlinePayInfo");//参数为offlinePayInfo
                        if (mAlertDialog == null) {
                            mAlertDialog = new AlertDialog.Builder(activity)
                                    .setMessage(offlinePayInfo)
                                    .setPositiveButton(R.string.confirm, null)
                                    .create();
                        }
                        mAlertDialog.show();
                        // Returns -1 only when an offlinePayInfo key exists; a missing key or bad
                        // JSON falls through to return 0.
                        return -1;
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }//修改金额
            else if (NODE_TYPE_CHANGE_AMOUNT.equalsIgnoreCase(nodeType)) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(customObject);
                    // optLong yields 0 when orderId is missing or not numeric, and that 0 is then
                    // sent as the order id.
                    long orderId = jsonObject.optLong("orderId");
                    ZlInputDialog dialog = new ZlInputDialog(mContext,"订单金额", "请输入订单金额", null,true, 8, true);
                    // Numeric keyboard with a decimal point, so the confirmed text is expected to
                    // parse as a double.
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    dialog.setDecimalPoint(true);
                    dialog.setNegativeButton(R.string.cancel, null);
                    dialog.setPositiveButton(R.string.confirm, new ZlInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(ZlInputDialog dialog, int which) {
                            if(!Utils.isNullString(dialog.getContent())){
                                String tempContent = dialog.getContent().trim();
                                // A trailing dot is completed with a zero before parsing, e.g.
                                // "12." becomes "12.0".
                                if(tempContent.endsWith(".")){
                                    tempContent = tempContent + "0";
                                }
                                // Converts yuan to fen and rounds to a whole number: "8.25" gives
                                // 8.25 * 100 = 825, and "12.0" gives 1200.
                                changeRentalBillPayInfo(mContext,orderId, Math.round(Double.parseDouble(tempContent) * 100));
                            }
                        }
                    });
                    dialog.show();
                    // -1 is returned as soon as the dialog is shown; the change request is sent
                    // only if the user later confirms a non-empty amount.
                    return -1;
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        }
        //2.固化节点场景
        if (moduleId == null) {
            return 0;
        }
        // currNodeParams holds the payment state, which is compared below, ignoring case, with
        // paid and unpaid.
        if (flowButtonDTO.getFlowStepType() != null) {
            if (currNodeParams == null) {
                return 0;
            }
            if (Utils.isNullString(currNodeParams)) {
                return 0;
            }
            if (Utils.isNullString(customObject)) {
                return 0;
            }
            // For reminder and supervise buttons, paid shows the offline payment info, and unpaid
            // starts online payment just like the ONLINE_PAY branch.
            if (flowButtonDTO.getFlowStepType().equalsIgnoreCase(FlowStepType.REMINDER_STEP.getCode())
                    || flowButtonDTO.getFlowStepType().equalsIgnoreCase(FlowStepType.SUPERVISE.getCode())) {
                switch (currNodeParams.toLowerCase()) {
                    case "paid":
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(customObject);
                            if (jsonObject.has("offlinePayInfo")) {
                                String offlinePayInfo = jsonObject.optString("offlinePayInfo");
                                if (mAlertDialog == null) {
                                    mAlertDialog = new AlertDialog.Builder(activity)
                                            .setMessage(offlinePayInfo)
                                            .setPositiveButton(R.string.confirm, null)
                                            .create();
                                }
                                mAlertDialog.show();
                                return 1;
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        // A paid case without offlinePayInfo, or with bad JSON, breaks out of the
                        // switch and continues to the NO_STEP check below.
                        break;
                    case "unpaid":
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(customObject);
                            if (jsonObject.has("orderId")) {
                                String orderIdString = jsonObject.optString("orderId");
                                if (!Utils.isNullString(orderIdString)) {
                                    getRentalBillPayInfo(activity, Long.parseLong(orderIdString));
                                }
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        return 1;

                }
            }
            // A NO_STEP button on an unpaid case opens the same amount dialog as the CHANGE_AMOUNT
            // node type.
            if (flowButtonDTO.getFlowStepType().equalsIgnoreCase(FlowStepType.NO_STEP.getCode())) {
                switch (currNodeParams.toLowerCase()) {
                    case "unpaid":
                        //修改金额
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(customObject);
                            long orderId = jsonObject.optLong("orderId");
                            ZlInputDialog dialog = new ZlInputDialog(mContext, "订单金额", "请输入订单金额", null, true, 8, true);
                            dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            dialog.setDecimalPoint(true);
                            dialog.setNegativeButton(R.string.cancel, null);
                            dialog.setPositiveButton(R.string.confirm, new ZlInputDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(ZlInputDialog dialog, int which) {
                                    if (!Utils.isNullString(dialog.getContent())) {
                                        String tempContent = dialog.getContent().trim();
                                        if (tempContent.endsWith(".")) {
                                            tempContent = tempContent + "0";
                                        }
                                        changeRentalBillPayInfo(mContext, orderId, Math.round(Double.parseDouble(tempContent) * 100));
                                    }
                                }
                            });
                            dialog.show();
                            return -1;
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        return 0;
                }
            }
        }
        return 0;
    }

    /**
     * 获取订单支付信息
     *
     * @param context
     * @param id
     */
    private void getRentalBillPayInfo(Context context, Long id) {
        GetRentalBillPayInfoCommand cmd = new GetRentalBillPayInfoCommand();
        cmd.setId(id);
        // Platform value 1 selects the V3 request, which also sends the app realm as the client
        // name and is answered with a pay URL. Any other value uses the older request, whose reply
        // feeds ZlPayManager.
        Long paymentPlatform = StaticUtils.currentPaymentPlatform();
        if (paymentPlatform == 1L) {
            cmd.setClientAppName(TaltevoApp.getBaseConfig().getRealm());
            GetRentalBillPayInfoV3Request request = new GetRentalBillPayInfoV3Request(context, cmd);
            request.setRestCallback(this);
            request.setId(GET_RENTAL_BILE_PAY_INFO_V3);
            RestRequestManager.addRequest(request.call(), this);
        } else {
            GetRentalBillPayInfoRequest request = new GetRentalBillPayInfoRequest(context, cmd);
            request.setRestCallback(this);
            request.setId(GET_RENTAL_BILE_PAY_INFO);
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    /**
     * 修改金额
     *
     * @param context
     * @param amount
     * @param orderId
     */
    private void changeRentalBillPayInfo(Context context, Long orderId, Long amount) {
        ChangeRentalBillPayInfoCommand command = new ChangeRentalBillPayInfoCommand();
        command.setId(orderId);
        command.setAmount(amount);//单位:分
        // When the response arrives, onRestComplete refreshes the detail screen if the click came
        // from FlowCaseDetailActivity.
        ChangeRentalBillPayInfoRequest request = new ChangeRentalBillPayInfoRequest(context, command);
        request.setRestCallback(this);
        request.setId(CHANGE_RENTAL_BILL_PAY_INFO_REQUEST_ID);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override

    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Each id was set in getRentalBillPayInfo or changeRentalBillPayInfo, and the response is
        // cast to the type that matches that request.
        switch (request.getId()) {
            case CHANGE_RENTAL_BILL_PAY_INFO_REQUEST_ID: {
                // The refresh happens only when the click came from the detail activity; other
                // hosts see no update.
                if (mContext instanceof FlowCaseDetailActivity) {
                    FlowCaseDetailActivity activity = (FlowCaseDetailActivity) mContext;
                    activity.refresh();
                }
                break;
            }
            case GET_RENTAL_BILE_PAY_INFO: {
                GetRentalBillPayInfoRestResponse restResponse = (GetRentalBillPayInfoRestResponse) response;
                CommonOrderDTO commonOrderDTO = restResponse.getResponse();
                if (commonOrderDTO != null) {
                    // The order number is stored for getOrderNo before the payment starts.
                    mOrderNo = commonOrderDTO.getOrderNo();
                    // Copies the order fields from the response one to one into the payment
                    // manager's DTO.
                    ZlPayOrderInfoDTO payOrderInfoDTO = new ZlPayOrderInfoDTO();
                    payOrderInfoDTO.orderType = commonOrderDTO.getOrderType();
                    payOrderInfoDTO.subject = commonOrderDTO.getSubject();
                    payOrderInfoDTO.body = commonOrderDTO.getBody();
                    payOrderInfoDTO.totalFee = String.valueOf(commonOrderDTO.getTotalFee());
                    payOrderInfoDTO.orderNo = commonOrderDTO.getOrderNo();
                    payOrderInfoDTO.signature = commonOrderDTO.getSignature();
                    payOrderInfoDTO.appKey = commonOrderDTO.getAppKey();
                    payOrderInfoDTO.timestamp = commonOrderDTO.getTimestamp();
                    payOrderInfoDTO.randomNum = commonOrderDTO.getRandomNum();
                    ZlPayManager.getInstance().pay(mContext, payOrderInfoDTO);
                }
                break;
            }
            case GET_RENTAL_BILE_PAY_INFO_V3: {
                GetRentalBillPayInfoV3RestResponse restResponse = (GetRentalBillPayInfoV3RestResponse) response;
                AddRentalBillItemV3Response addRentalBillItemV3Response = restResponse.getResponse();
                boolean isConsume = false;
                if (addRentalBillItemV3Response != null) {
                    // A non-empty pay URL is opened and counts as handled. Without one,
                    // refresh(1500L) is called on the detail activity instead.
                    if (!Utils.isNullString(addRentalBillItemV3Response.getPayUrl())) {
                        UrlHandler.redirect(mContext, addRentalBillItemV3Response.getPayUrl());
                        isConsume = true;
                    }
                }
                //无支付链接时刷新详情页
                if (!isConsume) {
                    if (mContext instanceof FlowCaseDetailActivity) {
                        FlowCaseDetailActivity activity = (FlowCaseDetailActivity) mContext;
                        activity.refresh(1500L);
                    }
                }
                break;
            }
            default:
                break;
        }
        // Returns true for every request id, including unknown ones.
        return true;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    /**
     * Errors get no handling here; false is returned for every error.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }


}
