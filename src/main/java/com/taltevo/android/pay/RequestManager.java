/*
 * Builds payment commands and queues them as REST requests for these calls: paying an order,
 * paying through an enterprise account, confirming with a verification code, polling order status,
 * and the two-step password payment. Each method fills a command and, except for the enterprise
 * call, signs it over the fields set so far. It then wraps the command in a request tagged with
 * one of the REST_ID constants and the caller's callback, and hands it to either
 * RestRequestManager or the ZlPayRestRequestManager singleton. Results come back only through the
 * RestCallback. onDestory cancels a context's requests on both queues.
 */
package com.taltevo.android.pay;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.ZlPayRestRequestManager;
import com.taltevo.android.pay.request.ConfirmPwdPaymentRequest;
import com.taltevo.android.pay.request.PayOrderByEnterpriseRequest;
import com.taltevo.android.pay.request.PayOrderRequest;
import com.taltevo.android.pay.request.QueryOrderPaymentStatusRequest;
import com.taltevo.android.pay.request.RequestPwdPaymentRequest;
import com.taltevo.android.pay.request.VerifyCodeConfirmOrderRequest;
import com.taltevo.android.pay.v2.PayMethod;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.pay.order.ClientConfirmOrderCommand;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommand;
import com.taltevo.pay.user.RequestpwdPaymentCommand;
import com.taltevo.rest.promotion.order.PayMethodDTO;
import com.taltevo.rest.promotion.order.PayOrderByEnterpriseCommand;
import com.taltevo.rest.promotion.order.PreOrderDTO;
import com.taltevo.util.StringHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    /**
     * Each method tags its request with exactly one of these ids before queuing it.
     */
    public static final int REST_ID_PAY_ORDER_BY_ENTERPRISE = 1000;
    public static final int REST_ID_CONFIRM_ORDER = 1001;
    public static final int REST_ID_PAY_ORDER = 1002;
    public static final int REST_ID_QUERY_ORDER = 1003;
    public static final int REST_ID_CONFIRM_PASSWORD = 1004;
    public static final int REST_ID_REQ_PASSWORD = 1005;

    public static void payOrderRequest(Context context, PayMethod payMethodDTO, String orderCommitToken, String orderCommitNonce, Long orderCommitTimestamp, String serverUri, String userCommitToken, RestCallback restCallback) {
        PayOrderCommand command = new PayOrderCommand();
        if (payMethodDTO.payMethodDTO != null) {
            command.setPaymentType(payMethodDTO.payMethodDTO.getPaymentType());
        }
        // The map entries are filled only when payment params exist; otherwise an empty map is
        // still set on the command.
        HashMap<String, String> paymentMap = new HashMap<>();
        if (payMethodDTO.payMethodDTO != null && payMethodDTO.payMethodDTO.getPaymentParams() != null) {
            paymentMap.put("payType", payMethodDTO.payMethodDTO.getPaymentParams().getPayType());
            paymentMap.put("acct", payMethodDTO.payMethodDTO.getPaymentParams().getAcct());
            paymentMap.put("vspCusid", payMethodDTO.payMethodDTO.getPaymentParams().getVspCusid());
            paymentMap.put("paymentExtendInfoParams", payMethodDTO.payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson());
        }
        command.setPaymentParams(paymentMap);

        command.setOrderCommitToken(orderCommitToken);
        command.setOrderCommitNonce(orderCommitNonce);
        command.setOrderCommitTimestamp(orderCommitTimestamp);
        command.setValidationType(payMethodDTO.payMethodDTO.getValidationType());
        // A null user token is left unset instead of being written as null.
        if (userCommitToken != null) {
            command.setUserCommitToken(userCommitToken);
        }

        // The signature is computed from a string map of the command as filled so far and then
        // stored on it. Every other field must therefore be set before this step, because a field
        // set later would not be in the signed map.
        HashMap<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, command, params);
        String mySign = SignatureHelper.computeSignature(params);
        command.setCommitSignature(mySign);

        PayOrderRequest payOrderRequest = new PayOrderRequest(context, serverUri, command);
        payOrderRequest.setId(REST_ID_PAY_ORDER);
        payOrderRequest.setRestCallback(restCallback);
        RestRequestManager.addRequest(payOrderRequest.call(), context);
    }

    /**
     * Unlike the other order calls, no signature is computed here, and the target URI comes from
     * the payment method's extendInfo JSON instead of a parameter.
     */
    public static void payOrderByEnterpriseRequest(Context context, PreOrderDTO orderDTO, PayMethod payMethodDTO, RestCallback restCallback) {
        PayOrderByEnterpriseCommand command = new PayOrderByEnterpriseCommand();
        command.setClientAppName(ZlPayManager.getInstance().getRealm());
        if (payMethodDTO.walletDTO != null) {
            command.setBusinessPayUserId(payMethodDTO.walletDTO.getPayUserId());
        }
        if (orderDTO != null) {
            command.setOrderId(orderDTO.getOrderId());
            command.setMerchantId(orderDTO.getMerchantId());
            command.setCoupons(orderDTO.getCoupons());
        }
        // A missing inner payMethodDTO is replaced on the caller's own PayMethod object, so the
        // caller sees the new empty instance afterwards.
        if (payMethodDTO.payMethodDTO == null) {
            payMethodDTO.payMethodDTO = new PayMethodDTO();
        }
        if (payMethodDTO.payMethodDTO.getPaymentType() != null) {
            command.setPaymentType(payMethodDTO.payMethodDTO.getPaymentType());
        }
        command.setValidationType(payMethodDTO.payMethodDTO.getValidationType());
        String extendInfo = payMethodDTO.payMethodDTO.getExtendInfo();
        // uri stays "" when extendInfo is null, is not valid JSON, or lacks orderCommitUrl,
        // because getString throws JSONException for a missing key. The request is still queued
        // with the empty uri.
        String uri = "";
        if (extendInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject(extendInfo);
                uri = jsonObject.getString("orderCommitUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        PayOrderByEnterpriseRequest request = new PayOrderByEnterpriseRequest(context, uri, command);
        request.setId(REST_ID_PAY_ORDER_BY_ENTERPRISE);
        request.setRestCallback(restCallback);
        RestRequestManager.addRequest(request.call(), context);
    }

    public static void clientConfirmOrderRequest(Context context, PreOrderDTO orderDTO, String verificationCode, RestCallback restCallback) {
        // A null order returns without queuing anything, so restCallback is never called.
        if (orderDTO == null) {
            return;
        }
        ClientConfirmOrderCommand command = new ClientConfirmOrderCommand();
        command.setOrderCommitToken(orderDTO.getOrderCommitToken());
        command.setUserCommitToken(orderDTO.getUserCommitToken());
        command.setVerificationCode(verificationCode);

        HashMap<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, command, params);
        String mySign = SignatureHelper.computeSignature(params);
        command.setCommitSignature(mySign);

        if (TextUtils.isEmpty(orderDTO.getPayServerUri()) || !(orderDTO.getPayServerUri().startsWith("http://") || orderDTO.getPayServerUri().startsWith("https://"))) {
            VerifyCodeConfirmOrderRequest request = new VerifyCodeConfirmOrderRequest(context, "", command);
            request.setId(REST_ID_CONFIRM_ORDER);
            request.setRestCallback(restCallback);
            ZlPayRestRequestManager.getInstance().addRequest(request.call(), context);
        } else {
            VerifyCodeConfirmOrderRequest request = new VerifyCodeConfirmOrderRequest(context, orderDTO.getPayServerUri(), command);
            request.setId(REST_ID_CONFIRM_ORDER);
            request.setRestCallback(restCallback);
            RestRequestManager.addRequest(request.call(), context);
        }


    }

    public static void queryOrderStatus(Context context, String url, String orderCommitToken, String orderCommitNonce, Long orderCommitTimestamp, RestCallback restCallback) {
        QueryOrderPaymentStatusCommand command = new QueryOrderPaymentStatusCommand();
        command.setOrderCommitToken(orderCommitToken);
        command.setOrderCommitNonce(orderCommitNonce);
        command.setOrderCommitTimestamp(orderCommitTimestamp);

        HashMap<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, command, params);
        String mySign = SignatureHelper.computeSignature(params);
        // This command stores its signature as querySignature, not commitSignature, but it is
        // computed the same way, after all other fields are set.
        command.setQuerySignature(mySign);

        QueryOrderPaymentStatusRequest request = new QueryOrderPaymentStatusRequest(context, url, command);
        request.setId(REST_ID_QUERY_ORDER);
        request.setRestCallback(restCallback);
        RestRequestManager.addRequest(request.call(), context);
    }


    /**
     * Neither password method takes a server URI; both requests always go through
     * ZlPayRestRequestManager.
     */
    public static void requestPwdPayment(Context context, String orderToken, String userCommitToken, RestCallback callback) {
        RequestpwdPaymentCommand command = new RequestpwdPaymentCommand();
        command.setOrderCommitToken(orderToken);
        command.setUserCommitToken(userCommitToken);
        HashMap<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, command, params);
        String mySign = SignatureHelper.computeSignature(params);
        command.setCommitSignature(mySign);
        RequestPwdPaymentRequest req = new RequestPwdPaymentRequest(context, command);
        req.setId(REST_ID_REQ_PASSWORD);
        req.setRestCallback(callback);
        ZlPayRestRequestManager.getInstance().addRequest(req.call(), context);
    }

    /**
     * Here the timestamp is a String, unlike the Long orderCommitTimestamp used by the other
     * commands.
     */
    public static void confirmPasswordPay(Context context, String orderCommitToken, String timestamp, String userCommitToken, String pwd, RestCallback callback) {
        RequestConfrimPwdPaymentCommand command = new RequestConfrimPwdPaymentCommand();
        command.setOrderCommitToken(orderCommitToken);
        command.setTimestamp(timestamp);
        command.setUserCommitToken(userCommitToken);
        command.setPwd(pwd);
        HashMap<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, command, params);
        String mySign = SignatureHelper.computeSignature(params);
        command.setCommitSignature(mySign);
        ConfirmPwdPaymentRequest req = new ConfirmPwdPaymentRequest(context, command);
        req.setId(REST_ID_CONFIRM_PASSWORD);
        req.setRestCallback(callback);
        ZlPayRestRequestManager.getInstance().addRequest(req.call(), context);
    }

    /**
     * Both queues are cancelled because the methods above add requests to either one, depending on
     * the call and the URI.
     */
    public static void onDestory(Context context) {
        RestRequestManager.cancelAll(context);
        ZlPayRestRequestManager.getInstance().cancelAll(context);
    }
}
