/*
 * Runs a one-screen checkout. It reads a pre-order JSON from the launching intent and shows a
 * dialog of payment methods; once one is picked, it signs and posts a pay-order request. The
 * server reply picks the next step: an account picker, a password screen, an Alipay URI opened in
 * another app, or a WeChat SDK call. Results come back through REST callbacks, a local WeChat
 * broadcast, EventBus events, a message handler, or a timed status poll that runs on resume while
 * an external payment is pending. Outcomes are reported by paymentNotifier, and most paths then
 * end in finishActivity.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.ZlPayBaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayTypeDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.request.PayOrderRequest;
import com.taltevo.android.pay.request.QueryOrderPaymentStatusRequest;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.pay.order.WechatPayInfo;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PayMethodDTO;
import com.taltevo.rest.order.PaymentExtendInfo;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;
import com.taltevo.util.StringHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as both the dialog's item listener and the RestCallback, so method clicks and every network
 * result for the two request ids arrive on this one instance.
 */
@Deprecated
public class ZlNewPayActivity extends ZlPayBaseFragmentActivity implements PayTypeDialog.OnItemClickListener, RestCallback {

    public static final int SDK_PAY_FLAG = 1;                   // 支付宝 SDK 支付标识
    public static final int SDK_CHECK_FLAG = 2;                 // 支付宝 SDK 检查标识
    
    private static final int REST_ID_QUERY_ORDER = 1;           // Rest 请求标识：轮询查询 APP
    private static final int REST_ID_PAY_ORDER = 2;             // Rest 请求标识：支付接口

    private static final int MSG_QUERY_ORDER = 1000;            // 轮询查询 Msg Id
    private static final int MSG_STOP_LOOP_QUERY = 1001;        // 停止轮询查询 Msg Id
    private static final int MSG_START_LOOP_QUERY = 1002;       // 开始轮询查询 Msg Id
    private static final int MAX_LOOP_TIME = 5000;              // 最大轮询时间
    private static final int DELAY_QUERY_TIME = 1000;           // 轮询间隔时间

    private static final String EXTRA_ORDER_JSON_KEY = "orderJsonString";

    private String mOrderCommitTokenUrl;                        // 支付 Url
    private String mOrderCommitToken;                           // 支付标识
    private String mOrderCommitNonce;                           // 签名随机数
    private Long mOrderCommitTimestamp;                         // 签名时间
    private List<PayMethodDTO> mPayMethods;                     // 支付方式列表

    private PayConstant.PaymentType mPaymentType;
    /**
     * Last reported payment status: -3 until something is reported, 0 after success, -1 after
     * failure, -2 after cancel or back. onBack reads it to avoid reporting a cancel after a
     * success.
     */
    private volatile int mStatus = -3;
    private String mErrorDesc;
    private int mErrorCode;
    private String mOrderJsonString;
    private String mGetOrderInfoUrl;                            // 轮询查询订单的 url

    private PayTypeDialog mPayTypeDialog;

    private PreOrderDTO mPreOrderDTO;
    private PayMethodDTO curPayMethodDTO;
    
    /**
     * Set true only when payment has been handed to the Alipay or WeChat app, and cleared when a
     * result arrives. MSG_START_LOOP_QUERY polls only while it is true.
     */
    private boolean isLoopQuery = false;
    /**
     * True between onResume and onPause, so polling starts only while this screen is in front.
     */
    private boolean isActive = false;

    /**
     * Tag object under which status-query requests are queued, so they can be cancelled as a group
     * without touching pay-order requests, which are tagged with the activity itself.
     */
    private Object queryTarget = new Object();
    
    /**
     * Starts this screen with the raw order JSON as the only extra. SINGLE_TOP reuses an instance
     * already on top, and the zero transitions make the screen appear without animation.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZlNewPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_JSON_KEY, orderJsonString);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so a WeChat result broadcast can be received for the
        // whole life of the activity. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(ZlNewPayActivity.this).registerReceiver(mWXPayReceiver, new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));
        // Parsing must run first because initViews decides between showing the dialog and failing
        // from the fields filled here.
        parseArguments();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 若对话框已经显示则不再显示
        if (isValidOrderInfo()){
            if(!mPayTypeDialog.isShowing()) {
                mPayTypeDialog.show();
            }
        }

        // The dismiss listener is removed before each deliberate dismiss that opens another
        // screen. Reinstalling it on resume makes a later user dismiss act as back again.
        mPayTypeDialog.setOnDismissListener(onDismissListener);

        isActive = true;

        // Clearing all three loop messages before re-posting keeps repeated resumes from stacking
        // several polling loops. The start message then checks isLoopQuery and isActive itself.
        mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
        mHandler.removeMessages(MSG_QUERY_ORDER);
        mHandler.removeMessages(MSG_START_LOOP_QUERY);
        mHandler.sendEmptyMessageDelayed(MSG_START_LOOP_QUERY, 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending poll and Alipay-result message so no handler code runs against a
        // destroyed activity. Queued status queries are cancelled through their tag.
        mHandler.removeCallbacksAndMessages(null);
        RestRequestManager.cancelAll(queryTarget);
        LocalBroadcastManager.getInstance(ZlNewPayActivity.this).unregisterReceiver(mWXPayReceiver);
        super.onDestroy();
    }

    /**
     * Fills the order fields from the intent. When the extra is missing, the JSON is malformed or
     * a field is absent, the fields stay null. isValidOrderInfo then returns false and initViews
     * reports a failure.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mOrderJsonString = bundle.getString(EXTRA_ORDER_JSON_KEY);

            try {
                mPreOrderDTO = GsonHelper.fromJson(mOrderJsonString, PreOrderDTO.class);

                if (mPreOrderDTO != null) {
                    mOrderCommitTokenUrl = mPreOrderDTO.getOrderCommitUrl();
                    mOrderCommitToken = mPreOrderDTO.getOrderCommitToken();
                    mOrderCommitNonce = mPreOrderDTO.getOrderCommitNonce();
                    mOrderCommitTimestamp = mPreOrderDTO.getOrderCommitTimestamp();

                    mPayMethods = mPreOrderDTO.getPayMethod();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {
        if (isValidOrderInfo()) {
            mPayTypeDialog = new PayTypeDialog(ZlNewPayActivity.this, mPayMethods);
            mPayTypeDialog.setCanceledOnTouchOutside(false);
            mPayTypeDialog.setOnItemClickListener(this);
            mPayTypeDialog.show();
        } else {
            mErrorCode = 0;
            mErrorDesc = getString(R.string.pay_failure);
            ToastManager.show(ZlNewPayActivity.this, mErrorDesc);
            paymentNotifier(-1);
            finishActivity();
        }
    }

    /**
     * Sends one signed status query for the current order token to mGetOrderInfoUrl. Its reply
     * goes to handlerQueryOrderRes through onRestComplete, where only a paid status ends the loop.
     * Query errors are ignored, so polling simply continues.
     */
    private void queryOrderStatus() {
        if (ZlPayManager.getInstance().isDebuggable() && mGetOrderInfoUrl.startsWith("https")) {
            mGetOrderInfoUrl = mGetOrderInfoUrl.replaceFirst("https", "http");
        }

        showProgress();

        QueryOrderPaymentStatusCommand cmd = new QueryOrderPaymentStatusCommand();
        cmd.setOrderCommitToken(mOrderCommitToken);
        cmd.setOrderCommitNonce(mOrderCommitNonce);
        cmd.setOrderCommitTimestamp(mOrderCommitTimestamp);

        HashMap<String, String> map = new HashMap<String, String>();
        // The command is flattened into a string map and signed before the signature is set on it,
        // so the signature is not part of its own input.
        StringHelper.toStringMap(null, cmd, map);
        String signature = SignatureHelper.computeSignature(map);
        cmd.setQuerySignature(signature);

        QueryOrderPaymentStatusRequest request = new QueryOrderPaymentStatusRequest(ZlNewPayActivity.this, mGetOrderInfoUrl, cmd);
        request.setId(REST_ID_QUERY_ORDER);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), queryTarget);
    }

    /**
     * Convenience overload for methods that need no user commit token.
     */
    private void payOrderRequest(PayMethodDTO curPayMethodDTO, boolean showProgress) {
        payOrderRequest(curPayMethodDTO, showProgress, null);
    }

    /**
     * Builds and sends the signed pay-order command for the chosen method. userCommitToken is
     * non-null only for the business-account path, where it comes from
     * OnSelectedBusinessAccountEvent. The reply is handled in handlerPayOrderRes, or in
     * onRestError on failure.
     */
    private void payOrderRequest(PayMethodDTO curPayMethodDTO, boolean showProgress,
                                 String userCommitToken) {
        if (ZlPayManager.getInstance().isDebuggable() && mOrderCommitTokenUrl.startsWith("https")) {
            mOrderCommitTokenUrl = mOrderCommitTokenUrl.replaceFirst("https", "http");
        }
        if (showProgress) {
            showProgress();
        }

        // Error fields are reset so a failure report from an earlier attempt does not carry into
        // this one.
        mErrorDesc = "";
        mErrorCode = 0;

        PayOrderCommand cmd = new PayOrderCommand();
        cmd.setPaymentType(curPayMethodDTO.getPaymentType());
        HashMap<String, String> paymentParams = new HashMap<String, String>();
        // Payment params are copied only when the method defines them. Otherwise an empty map is
        // sent.
        if (curPayMethodDTO.getPaymentParams() != null) {
            paymentParams.put("payType", curPayMethodDTO.getPaymentParams().getPayType());
            paymentParams.put("acct", curPayMethodDTO.getPaymentParams().getAcct());
            paymentParams.put("vspCusid", curPayMethodDTO.getPaymentParams().getVspCusid());
            paymentParams.put("paymentExtendInfoParams", curPayMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson());
        }
        cmd.setPaymentParams(paymentParams);
        cmd.setOrderCommitToken(mOrderCommitToken);
        cmd.setOrderCommitNonce(mOrderCommitNonce);
        cmd.setOrderCommitTimestamp(mOrderCommitTimestamp);
        cmd.setValidationType(curPayMethodDTO.getValidationType());
        // The token is set only when present, so the signed map matches what is sent.
        if (userCommitToken != null) {
            cmd.setUserCommitToken(userCommitToken);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        StringHelper.toStringMap(null, cmd, map);
        String signature = SignatureHelper.computeSignature(map);
        cmd.setCommitSignature(signature);

        PayOrderRequest request = new PayOrderRequest(ZlNewPayActivity.this, mOrderCommitTokenUrl, cmd);
        request.setId(REST_ID_PAY_ORDER);
        request.setRestCallback(this);
        // Tagged with the activity rather than queryTarget, so stopping the poll loop does not
        // cancel a pending pay request.
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_QUERY_ORDER: {
                QueryOrderPaymentStatusRestResponse restResponse = (QueryOrderPaymentStatusRestResponse) response;
                handlerQueryOrderRes(restResponse.getResponse());

                break;
            }
            case REST_ID_PAY_ORDER: {
                PayOrderRestResponse restResponse = (PayOrderRestResponse) response;
                mErrorDesc = request.getErrDesc();
                handlerPayOrderRes(restResponse.getResponse());
                break;
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only pay-order errors are acted on; query errors pass silently and the poll loop keeps
        // going. mPaymentType here is the type set in onItemClick, since no reply has replaced it.
        switch (request.getId()) {
            case REST_ID_PAY_ORDER: {
                mErrorDesc = request.getErrDesc();

                switch (mPaymentType) {
                    case BUSINESS_BALANCE_PAY:
                        // For business accounts the error goes to the account flow as an event,
                        // and this screen stays open.
                        EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(mErrorDesc));
                        break;
                    case PERSON_BALANCE_PAY:
                    case WECHAT:
                    case ALIPAYQrLink:
                    default:
                        failPayOrder();
                        break;
                }
                break;
            }
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress for pay orders is hidden on both normal end and quit. Query progress is hidden
        // instead by the stop message or a paid reply.
        switch (request.getId()){
            case REST_ID_PAY_ORDER:
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT){
                    hideProgress();
                }
                break;
        }
    }

    /**
     * Acts only on a paid reply (pay status 1). A null reply or any other status leaves polling
     * running until MSG_STOP_LOOP_QUERY ends it.
     */
    private void handlerQueryOrderRes(QueryOrderPaymentStatusCommandResponse response){
        if (response == null) {
            return;
        }

        if (response.getPayStatus() != null && response.getPayStatus() == 1){
            // Polling is shut down and every queued loop message removed before success is
            // reported, so no further query fires after finish.
            isLoopQuery = false;
            hideProgress();
            mHandler.removeMessages(MSG_START_LOOP_QUERY);
            mHandler.removeMessages(MSG_QUERY_ORDER);
            mHandler.removeMessages(MSG_STOP_LOOP_QUERY);

            ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_success);
            sendPaySuccessBroadcast();
            paymentNotifier(0);
            finishActivity();
        }
    }

    /**
     * A null body fails the payment. A missing or unknown payment type returns without any report,
     * leaving the dialog open. Otherwise the type from the server reply, not the one picked,
     * decides the next step.
     */
    private void handlerPayOrderRes(PayOrderCommandResponse response){
        if (response == null) {
            failPayOrder();
            return;
        }

        if (response.getPaymentType() == null) {
            return;
        }

        mPaymentType = PayConstant.PaymentType.fromCode(response.getPaymentType());

        if (mPaymentType == null) {
            return;
        }

        switch (mPaymentType) {
            case BUSINESS_BALANCE_PAY:
                EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(response));
                break;
            case PERSON_BALANCE_PAY:
                // The dismiss listener is detached first so closing the dialog to open the
                // password screen is not taken as a back press.
                mPayTypeDialog.setOnDismissListener(null);
                mPayTypeDialog.dismiss();

                PayByPwdParams params = new PayByPwdParams();
                params.setOrderCommitToken(response.getOrderCommitToken());
                params.setUserCommitToken(response.getUserCommitToken());

                if (response.getPayInfo() != null) {
                    try {
                        JSONObject json = new JSONObject(response.getPayInfo());
                        // The amount is read as an integer in the smallest unit and divided by
                        // 100, e.g. 1999 gives 19.99. A missing key reads as 0. A JSON error is
                        // logged and the account line is just left unset.
                        float amount = new Float(json.optInt("amount"))/100;
                        params.setPayAccount(getString(R.string.pay_account,String.valueOf(amount)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                params.setPayTitle(getString(R.string.please_input_pay_password));
                params.setPaySubTitle(getString(R.string.pay));

                // A successful password payment comes back as OnPayCompleteEvent.
                ZlPayInputPasswordActivity.actionActivity(ZlNewPayActivity.this, GsonHelper.toJson(params));

                break;
            case ALIPAYQrLink:
                aliPayQrLinkPay(response.getPayInfo());
                break;
            case WECHAT:
                WechatPayInfo weChatPayInfo = GsonHelper.fromJson(response.getPayInfo(), WechatPayInfo.class);
                weChatPay(weChatPayInfo);
                break;
            default:
                break;

        }
    }
    
    /**
     * Reports a server-side pay failure: error code 1, status -1, and the server text or, when
     * empty, the generic failure string. Then the screen closes.
     */
    private void failPayOrder(){
        mErrorCode = 1;

        mStatus = -1;

        ToastManager.show(ZlNewPayActivity.this, TextUtils.isEmpty(mErrorDesc) ? getResources().getString(R.string.pay_failure) : mErrorDesc);

        paymentNotifier(mStatus);
        
        finishActivity();
    }

    /**
     * Opens the Alipay app with the URL-encoded pay info as a query parameter, then flags that a
     * status poll should run on return. An empty payInfo does nothing.
     */
    private void aliPayQrLinkPay(String payInfo) {
        if (TextUtils.isEmpty(payInfo)){
            return;
        }

        try {
            String alipayqr = "alipays://platformapi/startapp?saId=10000007&qrcode="+ URLEncoder.encode(payInfo, "UTF-8");
            Uri alipayqrUri = Uri.parse(alipayqr);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(alipayqrUri);
            startActivity(intent);

            isLoopQuery = true;
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(payInfo);
            intent.setData(uri);
            startActivity(intent);

            e.printStackTrace();
        }
    }

    private void weChatPay(WechatPayInfo payInfo) {
        if (payInfo == null) {
            return;
        }

        // When WeChat is missing, only a toast is shown; the dialog stays for another choice and
        // nothing is reported.
        if (!WeChatPayUtils.isWeChatAppInstalled(ZlNewPayActivity.this)) {
            ToastManager.show(ZlNewPayActivity.this, R.string.pay_wechat_uninstall);
            return;
        }

        // Set before the SDK call so the resume that follows the return from WeChat starts
        // polling. The direct SDK result arrives through mWXPayReceiver.
        isLoopQuery = true;
        WeChatPayUtils.pay(ZlNewPayActivity.this, payInfo.getPrepayId(), payInfo.getPartnerId(),
                payInfo.getExtend(), payInfo.getAppId(), payInfo.getNonce(),
                payInfo.getTimestamp(), payInfo.getSign());
    }

    /**
     * Success-only broadcast carrying the order token; it is sent alongside, not instead of, the
     * general notifier.
     */
    private void sendPaySuccessBroadcast() {
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        LocalBroadcastManager.getInstance(ZlNewPayActivity.this).sendBroadcast(intent);
    }

    /**
     * Records status in mStatus, then reports it twice: as a local broadcast with status, token,
     * error code, error description and the original order JSON, and as a PaymentNotifyEvent on
     * EventBus. The error fields must be set before calling.
     */
    private void paymentNotifier(int status) {
        mStatus = status;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);
        intent.putExtra(EXTRA_ORDER_JSON_KEY, mOrderJsonString);
        LocalBroadcastManager.getInstance(ZlNewPayActivity.this).sendBroadcast(intent);
        EventBus.getDefault().post(new PaymentNotifyEvent(mOrderCommitToken, status, mErrorCode, mErrorDesc));
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * The back key is consumed here so onBack runs once and super never handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Reports -2 unless success (0) was already reported. The dialog's listener is removed before
     * dismissing, because that listener calls onBackPressed, which would run this method again.
     */
    private void onBack(){
        if (mStatus != 0) {
            paymentNotifier(-2);
        }

        if (mPayTypeDialog != null && mPayTypeDialog.isShowing()) {
            mPayTypeDialog.setOnDismissListener(null);
            mPayTypeDialog.dismiss();
        }

        finishActivity();
    }

    /**
     * Drives the status poll. START posts an immediate QUERY and a STOP 5000 ms later; each QUERY
     * sends a request and reschedules itself 1000 ms on. That gives queries at about 0, 1000,
     * 2000, 3000 and 4000 ms before STOP removes the next one and cancels pending queries.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_QUERY_ORDER) {
                queryOrderStatus();
                sendEmptyMessageDelayed(MSG_QUERY_ORDER, DELAY_QUERY_TIME);
            } else if (msg.what == MSG_STOP_LOOP_QUERY) {
                removeMessages(MSG_QUERY_ORDER);
                RestRequestManager.cancelAll(queryTarget);
                hideProgress();
            } else if (msg.what == MSG_START_LOOP_QUERY) {
                // No poll without a valid order and a query URL. mGetOrderInfoUrl is set only from
                // the chosen method's extend info in onItemClick.
                if (!isValidOrderInfo() || TextUtils.isEmpty(mGetOrderInfoUrl)) {
                    return;
                }
                
                if (!isLoopQuery || !isActive) {
                    return;
                }
                
                mHandler.sendEmptyMessage(MSG_QUERY_ORDER);
                mHandler.sendEmptyMessageDelayed(MSG_STOP_LOOP_QUERY, MAX_LOOP_TIME);
            }
        }
    };

    /**
     * Handles Alipay SDK results passed in msg.obj as a raw string for PayResult. Every message
     * first clears isLoopQuery, so a later resume does not poll.
     */
    private Handler mAliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isLoopQuery = false;

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // A null result counts as a third-party failure: error code 2, status -1, then
                    // report and finish.
                    if (msg.obj == null) {
                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_failure);

                        mStatus = -1;

                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;

                        paymentNotifier(mStatus);

                        finishActivity();
                        return;
                    }

                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_checking);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        mStatus = -2;

                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_canceled);
                    } else {
                        mStatus = -1;

                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_failure);

                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;

                        paymentNotifier(mStatus);

                        finishActivity();
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastManager.show(ZlNewPayActivity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
            }
        }
    };

    /**
     * Receives the WeChat result relayed as a local broadcast. The action is checked again because
     * onReceive is shared, and isLoopQuery is cleared so polling stops being armed once a direct
     * result exists.
     */
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                    isLoopQuery = false;

                    PayResp resp = new PayResp(intent.getExtras());

                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_COMM:    // 一般错误
                            ToastManager.show(context, R.string.pay_result_failure);

                            mErrorDesc = getString(R.string.pay_third_part_failure);
                            mErrorCode = 2;

                            mStatus = -1;
                            paymentNotifier(mStatus);
                            finishActivity();
                            break;
                        case BaseResp.ErrCode.ERR_OK:    // 成功
                            ToastManager.show(context, R.string.pay_result_success);

                            sendPaySuccessBroadcast();
                            paymentNotifier(0);
                            finishActivity();
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:    // 用户取消
                            ToastManager.show(context, R.string.pay_result_canceled);
                            // A user cancel keeps the screen open and only records -2; the report
                            // is sent on back.
                            mStatus = -2;
                            break;
                        case BaseResp.ErrCode.ERR_SENT_FAILED:    // 发送失败
                        case BaseResp.ErrCode.ERR_UNSUPPORT:    // 不支持错误
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:    // 认证被否决
                        default:
                            // The SDK's own error text is shown when present, but the reported
                            // description is always the generic third-party failure string.
                            ToastManager.show(context, !TextUtils.isEmpty(resp.errStr) ? resp.errStr : getResources().getString(R.string.pay_result_failure));

                            mErrorDesc = getString(R.string.pay_third_part_failure);
                            mErrorCode = 2;

                            mStatus = -1;
                            paymentNotifier(mStatus);
                            finishActivity();
                            break;
                    }
                }
            }
        }
    };

    /**
     * Not cancelable, so confirming is the only exit. It reports whatever mStatus holds at that
     * time and closes the screen.
     */
    private void showLoseEfficacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.pay_order_lose_efficacy)
               .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       paymentNotifier(mStatus);
                       finishActivity();
                   }
               })
               .setCancelable(false)
               .create()
               .show();
    }

    @Override
    public void onItemClick(PayMethodDTO curPayMethodDTO) {
        this.curPayMethodDTO = curPayMethodDTO;
        
        if (curPayMethodDTO == null) {
            return;
        }

        if (curPayMethodDTO.getPaymentType() == null) {
            return;
        }

        mPaymentType = PayConstant.PaymentType.fromCode(curPayMethodDTO.getPaymentType());

        // The query URL is taken from extend info before the type check, so it is kept even when
        // the type turns out unknown. A null result leaves the earlier URL in place.
        PaymentExtendInfo paymentExtendInfo = GsonHelper.fromJson(curPayMethodDTO.getExtendInfo(), PaymentExtendInfo.class);
        if (paymentExtendInfo != null) {
            mGetOrderInfoUrl = paymentExtendInfo.getGetOrderInfoUrl();
        }

        if (mPaymentType == null) {
            return;
        }

        switch (mPaymentType) {
            // Business accounts go through a separate account screen; the pay request is sent
            // later from onSelectedBusinessAccountEvent with the user commit token.
            case BUSINESS_BALANCE_PAY:
                mPayTypeDialog.setOnDismissListener(null);
                mPayTypeDialog.dismiss();

                ZlPayAccountSelectActivity.actionActivity(ZlNewPayActivity.this, GsonHelper.toJson(curPayMethodDTO));
                break;
            case PERSON_BALANCE_PAY:
            case WECHAT:
            case ALIPAYQrLink:
                payOrderRequest(curPayMethodDTO, true);
                break;
            // Unknown types only show a notice; the method dialog stays open for another choice.
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.pay_style_unsupport)
                       .setPositiveButton(R.string.button_confirm, null)
                       .create()
                       .show();
                break;
        }
    }

    /**
     * An order is usable only when the DTO parsed and the commit URL, token, nonce and timestamp
     * are all present. These are the values every signed command needs.
     */
    private boolean isValidOrderInfo() {
        return mPreOrderDTO != null && !TextUtils.isEmpty(mOrderCommitTokenUrl) && !TextUtils.isEmpty(mOrderCommitToken) && !TextUtils.isEmpty(mOrderCommitNonce) && mOrderCommitTimestamp != null;
    }

    /**
     * Several result paths can close the screen, and some may fire after it is already finishing.
     * The guard makes the second and later calls do nothing.
     */
    private void finishActivity() {
        if (isFinishing()) {
            return;
        }

        finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedBusinessAccountEvent(OnSelectedBusinessAccountEvent event) {
        if (curPayMethodDTO != null && event != null) {
            payOrderRequest(curPayMethodDTO, false, event.getUserCommitToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event) {
        ToastManager.show(this, R.string.pay_success);
        sendPaySuccessBroadcast();
        paymentNotifier(0);
        finishActivity();
    }

    /**
     * A user dismiss of the method dialog is handled as back: a cancel is reported and the screen
     * closes. Code paths that dismiss on purpose detach this listener first.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onBackPressed();
        }
    };
}
