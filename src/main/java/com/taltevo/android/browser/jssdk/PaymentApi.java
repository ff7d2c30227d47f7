/*
 * Connects payment requests from the page to the native payment flow and sends each outcome back
 * later. Each request method stores the caller's JsContext in the order map under a key for that
 * order, then starts ZlPayManager or the password activity. The result comes back as a local
 * broadcast: the receiver registered in the constructor finds the stored context by key, removes
 * it, and completes it with success, fail or cancel. onRecycle sends an error to every context
 * still waiting and unregisters the receiver, which ends the registration made in the constructor.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.pay.PayByPwdParams;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.ZlPayInputPasswordActivity;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.order.PreOrderDTO;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PaymentApi extends ApiWrapper {

    private static final String TAG = PaymentApi.class.getSimpleName();

    /**
     * Pending callbacks, keyed by out_trade_no (zlPay, pay), by the re-serialized order JSON
     * (zlpay) or by orderCommitToken (paymentPasswordConfirm). A second request with the same key
     * replaces the earlier context, and that earlier context then gets no reply.
     */
    private HashMap<String, JsContext> order = new HashMap<>();

    protected BroadcastReceiver mPaymentStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            // Only the payment-notifier action is handled; every other intent is ignored.
            if (data == null || !data.getAction().equals(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER))
                return;

            Bundle extras = data.getExtras();
            String orderNum = extras.getString("payment_order_no");
            int orderStatus = extras.getInt("payment_status_key");
            int errorCode = extras.getInt("payment_error_code");
            String errorDesc = extras.getString("payment_error_desc");
            String orderJson = extras.getString("orderJsonString");

            ELog.d(TAG, "orderNo = " + orderNum + ", orderStatus = " + orderStatus + ", errorCode = " + errorCode + ", errorDesc = " + errorDesc + ", orderJson = " + orderJson);

            // orderJsonString takes priority as the key, and the order number is used when it is
            // empty. For example, a broadcast with no orderJsonString and payment_order_no "A1"
            // looks up "A1".
            String key = orderJson;
            if(Utils.isNullString(key)){
                key = orderNum;
            }

            if(Utils.isNullString(key)){
                return;
            }

            // A broadcast whose key this instance did not store is ignored. Removing the entry
            // means each call is answered at most once, so a repeated broadcast for the same key
            // finds nothing.
            JsContext jsContext = order.get(key);
            if (jsContext == null)
                return;
            order.remove(key);

            // 0: 成功, -1: 失败, -2: 取消
            switch (orderStatus) {
                case 0: {
                   jsContext.success(new JSONObject());
                    break;
                }
                case -1: {
                    // On failure the page receives the error code and description built by
                    // return4PayFailed.
                    jsContext.fail(return4PayFailed(errorCode, errorDesc));
                    break;
                }
                case -2: {
                    jsContext.cancel();
                    break;
                }
            }
        }
    };

    public PaymentApi(FeatureProxy featureProxy) {
        super(featureProxy);
        // The receiver is registered for each instance, and onRecycle must run to unregister it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mPaymentStatusReceiver, new IntentFilter(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER));
    }

    /**
     * 检测支付平台
     * {
     *     "paymentPlatform": 支付平台，根据此结果做不同支付操作。
     * }
     * @param jsContext
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void checkPaymentPlatform(JsContext jsContext){
        // Answers straight away with the current platform and does not touch the order map.
        JSONObject json = new JSONObject();
        json.put("paymentPlatform", StaticUtils.currentPaymentPlatform());
        jsContext.success(json);
        ELog.e(TAG, "checkPaymentPlatform() -> paymentPlatform = "+ StaticUtils.currentPaymentPlatform());
    }


    /**
     * 左邻支付功能API
     * @param jsContext 参数
     *      {
     *          "app_key": appKey值
     *          "order_type":    业务标识
     *          "subject":    订单标题
     *          "body":       订单描述
     *          "total_fee":  订单金额
     *          "out_trade_no":   订单号
     *          "signature":  签名
     *          "timestamp":  时间戳
     *          "random_num": 随机数
     *      }
     */
    @Deprecated
    @JsInterface(RunOnType.UI_THREAD)
    public void zlPay(JsContext jsContext){
        ZlPayOrderInfoDTO orderInfo = new ZlPayOrderInfoDTO();
        try {
            JSONObject json = jsContext.getArg();
            orderInfo.subject = json.getString("subject");
            orderInfo.body = json.getString("body");
            orderInfo.totalFee = json.getString("total_fee");
            orderInfo.orderNo = json.getString("out_trade_no");
            // Here order_type is read as an int and converted through
            // PayConstant.OrderType.getCode, whereas pay passes the raw string.
            orderInfo.orderType = PayConstant.OrderType.getCode(json.getInt("order_type"));
            orderInfo.signature = json.getString("signature");
            orderInfo.appKey = json.getString("app_key");
            orderInfo.timestamp = json.getLong("timestamp");
            orderInfo.randomNum = json.getInt("random_num");
        }catch (JSONException e){
            ELog.e(TAG, "param error");
        }

        // The entry is stored before payment starts, so the completion broadcast can find this
        // context under out_trade_no.
        order.put(orderInfo.orderNo, jsContext);

        // Unlike pay and zlpay, this starts payment with the activity rather than the context.
        ZlPayManager.getInstance().pay(getActivity(), orderInfo);
    }

    /**
     * 左邻支付功能API
     * @param jsContext 参数
     *      {
     *          "app_key": appKey值
     *          "order_type":    业务标识
     *          "subject":    订单标题
     *          "body":       订单描述
     *          "total_fee":  订单金额
     *          "out_trade_no":   订单号
     *          "signature":  签名
     *          "timestamp":  时间戳
     *          "random_num": 随机数
     *      }
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void pay(JsContext jsContext){
        ZlPayOrderInfoDTO orderInfo = new ZlPayOrderInfoDTO();
        JSONObject json = jsContext.getArg();
        try {
            orderInfo.subject = json.getString("subject");
            orderInfo.body = json.getString("body");
            orderInfo.totalFee = json.getString("total_fee");
            orderInfo.orderNo = json.getString("out_trade_no");
            // order_type is taken as the raw string from the arguments.
            orderInfo.orderType = json.getString("order_type");
            orderInfo.signature = json.getString("signature");
            orderInfo.appKey = json.getString("app_key");
            orderInfo.timestamp = json.getLong("timestamp");
            orderInfo.randomNum = json.getInt("random_num");
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The broadcast matches this entry through payment_order_no when it carries no
        // orderJsonString.
        order.put(orderInfo.orderNo, jsContext);

        ZlPayManager.getInstance().pay(getContext(), orderInfo);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void zlpay(JsContext jsContext){
        JSONObject json = jsContext.getArg();
        // Stays empty when the argument is missing, and that empty string is then parsed below.
        String orderJsonString = "";
        try {
            orderJsonString = json.getString("orderJsonString");
        }catch (JSONException e){
            ELog.e(TAG, "param error");
        }

        try {
            PreOrderDTO preOrderDTO = GsonHelper.fromJson(orderJsonString, PreOrderDTO.class);
            // The key is the DTO serialized again, not the incoming string. A reply is matched
            // only when the broadcast's orderJsonString equals this serialization exactly.
            order.put(GsonHelper.toJson(preOrderDTO), jsContext);
            ZlPayManager.getInstance().pay(getContext(), preOrderDTO);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void paymentPasswordConfirm(JsContext jsContext){
        PayByPwdParams params = new PayByPwdParams();
        JSONObject json = jsContext.getArg();
        try {
            params.setOrderCommitToken(json.getString("orderCommitToken"));
            params.setOrderCommitUrl(json.getString("orderCommitUrl"));
            params.setUserCommitToken(json.getString("userCommitToken"));
            params.setPayAccount(json.getString("amount"));
            // The title comes from app resources, while the amount, subtitle and tip come from the
            // "amount", "subject" and "body" arguments.
            params.setPayTitle(getContext().getString(R.string.please_input_pay_password));
            params.setPaySubTitle(json.getString("subject"));
            params.setPayTip(json.getString("body"));
            params.setPayType(PayByPwdParams.Type.PASSWORD_CONFIRM.getCode());
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The result broadcast has to carry orderCommitToken as its lookup key for this context to
        // be completed.
        order.put(params.getOrderCommitToken(), jsContext);

        // The activity receives all the parameters as one JSON string.
        ZlPayInputPasswordActivity.actionActivity(getContext(), GsonHelper.toJson(params));
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();
        // Every call still waiting gets a final error reply before the map is cleared, so no page
        // callback is left open after recycling.
        if (order.size() > 0) {
            Set<Map.Entry<String, JsContext>> entries = order.entrySet();
            for(Map.Entry<String, JsContext> entry :entries){
                entry.getValue().error(null, null, true);
            }
            order.clear();
        }
        // Ends the registration made in the constructor, so no later broadcast reaches this
        // recycled instance.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mPaymentStatusReceiver);
    }

    /**
     * Builds the failure payload. For example, (1001, "x") produces
     * {"errorCode":1001,"errorDesc":"x"}.
     */
    public JSONObject return4PayFailed(int errorCode, String errorDesc){
        JSONObject result = new JSONObject();
        result.put("errorCode", errorCode);
        result.put("errorDesc", errorDesc);
        return result;
    }
}
