/*
 * Runs one payment for an order passed in as JSON. It parses the order into selectable pay methods
 * and shows a confirmation dialog. On confirmation it sends a pay-order request, whose response
 * leads to WeChat, an Alipay link, a password screen, or an enterprise flow with an optional SMS
 * code. Results come back through a shared RestCallback keyed by request id, a local WeChat
 * broadcast, an Alipay handler, EventBus events, and a polling loop that onResume starts after an
 * external app was launched. Each reported outcome goes through paymentNotifier, which broadcasts
 * the status (0 success, -1 failure, -2 cancel) and posts an event.
 */
package com.taltevo.android.pay.v2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.PayByPwdParams;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.RequestManager;
import com.taltevo.android.pay.ZlPayInputPasswordActivity;
import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.ZlPayBaseFragmentActivity;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.v2.dialog.PayConfirmDialog;
import com.taltevo.android.pay.v2.dialog.PayVerificationCodeInputDialog;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.pay.order.WechatPayInfo;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PaymentExtendInfo;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;
import com.taltevo.rest.promotion.order.BusinessWalletDTO;
import com.taltevo.rest.promotion.order.PayMethodDTO;
import com.taltevo.rest.promotion.order.PreOrderDTO;
import com.taltevo.rest.promotion.order.controller.PayOrderByEnterpriseRestResponse;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * mStatus, mErrorCode and mErrorDesc are shared by all result paths and are read together whenever
 * paymentNotifier reports an outcome.
 */
public class ZlPayV2Activity extends ZlPayBaseFragmentActivity {

    private static final int MSG_QUERY_ORDER = 1000;
    private static final int MSG_STOP_LOOP_QUERY = 1001;
    private static final int MSG_START_LOOP_QUERY = 1002;
    /**
     * Milliseconds between two status polls; MSG_QUERY_ORDER reschedules itself with this delay.
     */
    private static final int DELAY_QUERY_TIME = 1000;
    /**
     * Milliseconds after the first poll at which MSG_STOP_LOOP_QUERY ends the loop, so with a 1000
     * ms spacing one loop polls at about 0, 1000, 2000, 3000 and 4000 ms before it stops.
     */
    private static final int MAX_LOOP_TIME = 5000;
    /**
     * Values of msg.what for mAliPayHandler: SDK_PAY_FLAG carries a raw pay result string in
     * msg.obj, and SDK_CHECK_FLAG carries a value appended to a check message.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * Holds one entry per pay method, or one per wallet when a method lists several wallets; it is
     * filled once by parseArguments and handed to the confirmation dialog.
     */
    private List<PayMethod> mPayMethods = new ArrayList<>();
    private String mOrderJsonString;
    /**
     * The four order commit fields come from the parsed order and must all be present for
     * isValidOrderInfo to hold; they go out with both the pay request and the status query.
     */
    private String mOrderCommitTokenUrl;
    private String mOrderCommitToken;
    private String mOrderCommitNonce;
    private Long mOrderCommitTimestamp;
    /**
     * Status query address taken from the chosen method's extend info; polling starts only when it
     * is non-empty.
     */
    private String mGetOrderInfoUrl;
    private PayConstant.PaymentType mPaymentType;
    private PayVerificationCodeInputDialog mPayVerificationCodeInputDialog;
    /**
     * Validation type of the chosen business method: 0 pays directly, 1 adds an SMS code step, 2
     * opens the password screen, and null blocks the business flow with an alert.
     */
    private Integer mValidationType = null ;
    private PreOrderDTO mPreOrderDTO;
    private PayMethod mCurrentPayMethod;
    /**
     * Reset to 0 by each new pay request, set to 1 when the pay-order request fails and to 2 when
     * WeChat or Alipay reports a failure; sent with every notification.
     */
    private int mErrorCode;
    private String mErrorDesc;
    /**
     * Set true only after WeChat or the Alipay link was launched, and cleared by any app result or
     * by completion; onResume starts polling only while it is true.
     */
    private boolean isLoopQuery = false;
    private PayConfirmDialog mPayConfirmDialog;
    /**
     * Last reported outcome: -3 until anything is reported, then 0, -1 or -2. onBack reads it so a
     * cancel is not reported after a success.
     */
    private volatile int mStatus = -3;

    private boolean isActive = false;

    /**
     * Starts the activity with the order JSON under the key that parseArguments reads. SINGLE_TOP
     * keeps a second launch from stacking a new instance on top of an existing one, and both
     * transition animations are turned off.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZlPayV2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("orderJsonString",orderJsonString);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * A single callback serves all four requests this activity sends, and tells them apart only by
     * request id.
     */
    private RestCallback requestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            switch (request.getId()) {
                case 1002: // 支付下单请求
                    // The request's error text is kept before handling, so a later failPayOrder or
                    // notification carries it.
                    mErrorDesc = request.getErrDesc();
                    // Returns the confirm button from the running state set by payOrderRequest.
                    mPayConfirmDialog.setButtonStatus(1);
                    handlerPayOrderRes(((PayOrderRestResponse) response).getResponse());
                    break;
                case 1003: //支付宝或微信支付，轮询支付结果
                    handlerQueryOrderRes(((QueryOrderPaymentStatusRestResponse) response).getResponse());
                    break;
                case 1001://点击确认按钮，请求激活
                    handlerConfirmOrder(((ClientConfirmOrderRestResponse) response).getResponse());
                    break;
                case 1000: // 企业余额、一卡通支付
                    hadlerPayOrderByEnterprise(((PayOrderByEnterpriseRestResponse) response).getResponse());
                    break;
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String description) {
            // Only pay-order errors are handled here; for any other id this returns false.
            if (request.getId() == 1002) {
                mPayConfirmDialog.setButtonStatus(1);
                mErrorDesc = request.getErrDesc();
                // A business balance failure is posted as an event carrying the error text and the
                // activity stays open, while any other type reports a failure (-1 with code 1) and
                // finishes.
                switch (mPaymentType) {
                    case BUSINESS_BALANCE_PAY:
                        EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(mErrorDesc));
                        break;
                    default:
                        failPayOrder();
                        return true;
                }
            }
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Button state and the progress indicator follow request state: 1002 restores the
            // button when done or quit, while 1001 and 1000 show progress while running and hide
            // it when done or quit.
            switch (request.getId()) {
                case 1002:
                    switch (state) {
                        case DONE:
                        case QUIT:
                            mPayConfirmDialog.setButtonStatus(1);
                            break;
                    }
                    break;
                case 1001:
                    switch (state) {
                        case RUNNING:
                            showProgress();
                            break;
                        case DONE:
                        case QUIT:
                            hideProgress();
                            break;
                    }
                    break;
                case 1000:
                    switch (state) {
                        case RUNNING:
                            showProgress();
                            break;
                        case DONE:
                        case QUIT:
                            hideProgress();
                            break;
                    }
                    break;
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each poll sends one status query and queues the next a second later, so the loop
            // runs until MSG_STOP_LOOP_QUERY or a completed payment removes the pending message.
            if (msg.what == MSG_QUERY_ORDER) {
                queryOrderStatus();
                sendEmptyMessageDelayed(MSG_QUERY_ORDER, DELAY_QUERY_TIME);
            } else if (msg.what == MSG_STOP_LOOP_QUERY) {
                // Stopping removes the next queued poll, cancels requests and hides the progress
                // shown by queryOrderStatus.
                removeMessages(MSG_QUERY_ORDER);
                RestRequestManager.cancelAll(this);
                hideProgress();
            } else if (msg.what == MSG_START_LOOP_QUERY && isValidOrderInfo()) {
                if (!TextUtils.isEmpty(mGetOrderInfoUrl) && isLoopQuery) {
                    mHandler.sendEmptyMessage(MSG_QUERY_ORDER);
                    mHandler.sendEmptyMessageDelayed(MSG_STOP_LOOP_QUERY, MAX_LOOP_TIME);
                }
            }
        }
    };

    /**
     * Receives the WeChat pay result relayed as a local broadcast; it stays registered from
     * onCreate until onDestroy.
     */
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                    // A WeChat result has arrived, so a later onResume must not start polling for
                    // it.
                    isLoopQuery = false;
                    // Rebuilds the WeChat response from the intent extras in order to read
                    // errCode.
                    PayResp resp = new PayResp(intent.getExtras());
                    // 0:成功 -1:失败 -2:用户取消
                    switch (resp.errCode) {
                        case 0:
                            ToastManager.show(context, R.string.pay_result_success);
                            sendPaySuccessBroadcast();
                            paymentNotifier(0);
                            finishActivity();
                            break;
                        case -1:
                            ToastManager.show(context, R.string.pay_result_failure);
                            mErrorDesc = getString(R.string.pay_third_part_failure);
                            mErrorCode = 2;
                            mStatus = -1;
                            paymentNotifier(mStatus);
                            finishActivity();
                            break;
                        // A cancel only records -2 and leaves the activity and its dialog open;
                        // nothing is broadcast until onBack reports the cancel.
                        case -2:
                            ToastManager.show(context, R.string.pay_result_canceled);
                            mStatus = -2;
                            break;
                        default:
                            // Any other code counts as a failure; the SDK's error text is shown
                            // when present, otherwise the generic failure text.
                            String errStr = !TextUtils.isEmpty(resp.errStr) ? resp.errStr : getResources()
                                    .getString(R.string.pay_result_failure);
                            ToastManager.show(context, errStr);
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

    private Handler mAliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any Alipay message ends the wait for an external result, so onResume will not start
            // polling afterwards.
            isLoopQuery = false;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // A missing result string is treated as a third-party failure with code 2.
                    if (msg.obj == null) {
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                        return;
                    }
                    // The raw result string is parsed, and only its status code decides the branch
                    // below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();

                    // "9000" takes the success path: success broadcast, status 0, then finish.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                    } else if(TextUtils.equals(resultInfo, "8000")){
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_checking);
                    }else if(TextUtils.equals(resultInfo, "6001")){
                        mStatus = -2;
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_canceled);
                    } else {
                        mStatus = -1;
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_failure);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastManager.show(ZlPayV2Activity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the activity, from here until onDestroy, and not
        // only while it is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXPayReceiver,
                new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));
        // Parsing must come before initViews, because the dialog is built from mPayMethods.
        parseArguments();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        // Reopens the confirm dialog when returning from another screen if it had been dismissed,
        // but only for a complete order.
        if (isValidOrderInfo() && !mPayConfirmDialog.isShowing())
            mPayConfirmDialog.show();
        // Clears any loop left by an earlier resume, so repeated resumes never run two polling
        // loops at once.
        mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
        mHandler.removeMessages(MSG_QUERY_ORDER);
        mHandler.removeMessages(MSG_START_LOOP_QUERY);
        // Starts polling 300 ms later; the start message itself checks whether an external app was
        // launched.
        mHandler.sendEmptyMessageDelayed(MSG_START_LOOP_QUERY, 300);
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    /**
     * With no extras, or an order that does not parse, mPayMethods stays empty and the commit
     * fields stay null, so isValidOrderInfo is false.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        mOrderJsonString = bundle.getString("orderJsonString");
        Log.e(ZlPayV2Activity.class.getSimpleName(), "orderJson:" + mOrderJsonString);
        try {
            mPreOrderDTO = GsonHelper.fromJson(mOrderJsonString, PreOrderDTO.class);
            if (null == mPreOrderDTO) {
                return;
            }
            mOrderCommitTokenUrl = mPreOrderDTO.getOrderCommitUrl();
            mOrderCommitToken = mPreOrderDTO.getOrderCommitToken();
            mOrderCommitNonce = mPreOrderDTO.getOrderCommitNonce();
            mOrderCommitTimestamp = mPreOrderDTO.getOrderCommitTimestamp();

            List<PayMethodDTO> payMethods = mPreOrderDTO.getPayMethod();

            // Example: method A with two wallets in walletInfos and method B with no extend info
            // give three entries: A with wallet 1, A with wallet 2, and B with no wallet.
            if (CollectionUtils.isNotEmpty(payMethods)) {
                for (PayMethodDTO payMethod : payMethods) {
                    if (payMethod != null) {
                        // walletInfos is stored as a JSON string inside the extend info and is
                        // converted with Gson into a typed wallet list.
                        String extensionInfo = payMethod.getPaymentParams().getPaymentExtendInfoParamsJson();
                        ArrayList<BusinessWalletDTO> walletDTOS = null;
                        if (extensionInfo != null){
                            JSONObject object = new JSONObject(extensionInfo);
                            // A missing key leaves walletDTOS null, so the method is added without
                            // a wallet.
                            if (object.has("walletInfos")) {
                                String walletStr = object.getString("walletInfos");
                                Type walletType = new TypeToken<ArrayList<BusinessWalletDTO>>(){}.getType();
                                walletDTOS = (ArrayList<BusinessWalletDTO>) GsonHelper.fromJson(walletStr, walletType);
                            }
                        }
                        if (CollectionUtils.isNotEmpty(walletDTOS)){
                            for (BusinessWalletDTO walletDTO: walletDTOS){
                                PayMethod method = new PayMethod();
                                method.payMethodDTO = payMethod;
                                method.walletDTO = walletDTO;
                                mPayMethods.add(method);
                            }
                        }
                        else {
                            PayMethod method = new PayMethod();
                            method.payMethodDTO = payMethod;
                            mPayMethods.add(method);
                        }
                    }
                }
            }


        } catch (Exception exception) {
            // A parse exception is only logged; entries added before it remain in mPayMethods, and
            // the commit fields read earlier keep their values.
            exception.printStackTrace();
        }
    }

    private void initViews() {
        // The dialog's confirm passes the chosen entry to onPayMethodChoose, and its cancel leads
        // to onBack.
        mPayConfirmDialog = new PayConfirmDialog(this, mPayMethods);

        mPayConfirmDialog.setOnConfirmListener(new PayConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(PayMethod payMethod) {
                onPayMethodChoose(payMethod);
            }

            @Override
            public void onCancel() {
                onBack();
            }
        });
        mPayConfirmDialog.show();

    }

    /**
     * Reports a cancel (-2) unless a success was already reported, dismisses both dialogs, then
     * finishes.
     */
    private void onBack() {
        if (mStatus != 0) {
            paymentNotifier(-2);
        }
        if (null != mPayConfirmDialog && mPayConfirmDialog.isShowing()) {
            mPayConfirmDialog.dismiss();
        }
        if(null != mPayVerificationCodeInputDialog && mPayVerificationCodeInputDialog.isShowing()) {
            // The dismiss listener is cleared first, so it does not run during this teardown.
            mPayVerificationCodeInputDialog.setOnDismissListener(null);
            mPayVerificationCodeInputDialog.dismiss();
        }
        finishActivity();
    }

    private void onPayMethodChoose(PayMethod payMethod) {
        // Records the choice, resolves its payment type and status query address, then routes by
        // type.
        mCurrentPayMethod = payMethod;
        // An entry without a DTO gets an empty one, so the lookups below never dereference null.
        if (mCurrentPayMethod.payMethodDTO == null) {
            mCurrentPayMethod.payMethodDTO = new PayMethodDTO();
        }
        mPaymentType = PayConstant.PaymentType.fromCode(mCurrentPayMethod.payMethodDTO.getPaymentType());
        PaymentExtendInfo info = GsonHelper.fromJson(mCurrentPayMethod.payMethodDTO.getExtendInfo(), PaymentExtendInfo.class);
        if (info != null) {
            mGetOrderInfoUrl = info.getGetOrderInfoUrl();
        }

        // An unknown code leaves mPaymentType null and only shows a message naming the code.
        if (mPaymentType == null) {
            ToastManager.show(this, getString(R.string.unsupport_pay_type, String.valueOf(mCurrentPayMethod.payMethodDTO.getPaymentType())));
            return;
        }

        switch (mPaymentType) {
            // WeChat and the Alipay link send the pay request without a user token, while balance,
            // meal card and wallet types pass the chosen wallet's user commit token, or null when
            // the entry has no wallet.
            case WECHAT:
            case ALIPAYQrLink:
                payOrderRequest(mCurrentPayMethod, true);
                break;
            case PERSON_BALANCE_PAY:
            case MEAL_CARD:
            case PINGAN_ELECTRONIC_WALLET:
                payOrderRequest(mCurrentPayMethod, true,mCurrentPayMethod.walletDTO!=null?mCurrentPayMethod.walletDTO.getUserCommitToken():null);
                break;
            case BUSINESS_BALANCE_PAY:
            case BUSINESS_ORDER:
                payByBusinessMethod(mCurrentPayMethod);
                break;
            // Known types without a branch here only get an alert.
            default:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.pay_style_unsupport)
                        .setPositiveButton(R.string.button_confirm, null)
                        .create()
                        .show();
                break;
        }
    }

    private void payByBusinessMethod(PayMethod method) {
        // Reset first, so a previous choice never carries over when the new DTO lacks a type.
        mValidationType = null;
        if(method.payMethodDTO!=null){
             mValidationType = method.payMethodDTO.getValidationType();
        }

        if(mValidationType == null){
            new AlertDialog.Builder(this)
                    .setMessage(R.string.pay_verify_type_require)
                    .setPositiveButton(R.string.button_confirm, null)
                    .create()
                    .show();
        }
        else
            switch (mValidationType){
                // Types 0 and 1 both start with the enterprise pay request;
                // hadlerPayOrderByEnterprise later decides whether an SMS code is needed.
                case 1://短信
                case 0:
                    RequestManager.payOrderByEnterpriseRequest(this,mPreOrderDTO, mCurrentPayMethod, requestCallback);
                    break;
                // Type 2 skips the request and opens the password screen with the order's commit
                // and user tokens; values outside 0 to 2 do nothing.
                case 2:
                    PayByPwdParams params = new PayByPwdParams();
                    params.setOrderCommitToken(mPreOrderDTO.getOrderCommitToken());
                    params.setUserCommitToken(mPreOrderDTO.getUserCommitToken());
                    params.setPayType(PayByPwdParams.Type.PAY.getCode());
                    ZlPayInputPasswordActivity.actionActivity(this, GsonHelper.toJson(params));
                    break;
            }
    }

    private void payOrderRequest(PayMethod payMethod, boolean isShowButtonRunning) {
        payOrderRequest(payMethod, isShowButtonRunning, null);
    }

    /**
     * Clears the error code and text so a new attempt never reports the previous failure; the
     * button switches to running only when asked, which the account-selection event does not do.
     */
    private void payOrderRequest(PayMethod payMethod,boolean isShowButtonRunning,String userCommitToken){
        if (isShowButtonRunning) {
            mPayConfirmDialog.setButtonStatus(2);
        }
        mErrorCode = 0;
        mErrorDesc = "";
        RequestManager.payOrderRequest(this, payMethod, mOrderCommitToken, mOrderCommitNonce, mOrderCommitTimestamp, mOrderCommitTokenUrl, userCommitToken, requestCallback);
    }

    /**
     * Shows progress on each poll; the stop message or completion hides it.
     */
    private void queryOrderStatus() {
        showProgress();
        RequestManager.queryOrderStatus(this, mGetOrderInfoUrl, mOrderCommitToken, mOrderCommitNonce, mOrderCommitTimestamp, requestCallback);
    }

    /**
     * A null response is a failure, while a null or unknown payment type returns without any
     * report and keeps the dialog.
     */
    private void handlerPayOrderRes(PayOrderCommandResponse commandResponse) {
        if (null == commandResponse) {
            failPayOrder();
            return;
        }

        if (commandResponse.getPaymentType() == null) {
            return;
        }
        // The type is taken from the server response, not from the chosen method, and it decides
        // the next step.
        mPaymentType = PayConstant.PaymentType.fromCode(commandResponse.getPaymentType());
        if (mPaymentType == null) {
            return;
        }

        switch (mPaymentType) {
            case WECHAT: // 微信支付
                WechatPayInfo info = GsonHelper.fromJson(commandResponse.getPayInfo(), WechatPayInfo.class);
                weChatPay(info);
                break;
            case ALIPAYQrLink: // 支付宝QRLink支付
                aliPayQrLinkPay(commandResponse.getPayInfo());
                break;
            case PERSON_BALANCE_PAY:
            case MEAL_CARD:
            case PINGAN_ELECTRONIC_WALLET:
                // Wallet-style types finish on the password screen, using the tokens the server
                // returned.
                PayByPwdParams params = new PayByPwdParams();
                params.setOrderCommitToken(commandResponse.getOrderCommitToken());
                params.setUserCommitToken(commandResponse.getUserCommitToken());
                params.setPayType(PayByPwdParams.Type.PAY.getCode());
                ZlPayInputPasswordActivity.actionActivity(this, GsonHelper.toJson(params));
                break;
            default:
                break;
        }
    }

    private void handlerQueryOrderRes(QueryOrderPaymentStatusCommandResponse commandResponse) {
        if (commandResponse == null) {
            return;
        }

        // Only pay status 1 ends the flow; any other status leaves the loop running until the stop
        // message.
        if (commandResponse.getPayStatus() != null && commandResponse.getPayStatus() == 1) {
            notifyPayCompleteAndFinish();
        }
    }

    private void hadlerPayOrderByEnterprise(PreOrderDTO response) {
        // With validation type null or 0 the enterprise response already means the order is paid;
        // otherwise an SMS dialog opens for the wallet's phone, or for an empty phone when no
        // wallet was chosen.
        if(null == mValidationType || mValidationType == 0) {
            notifyPayCompleteAndFinish();
        }
        else {
            String phone = "";
            if(null != mCurrentPayMethod && null != mCurrentPayMethod.walletDTO)
                phone = mCurrentPayMethod.walletDTO.getPhone();
            mPayVerificationCodeInputDialog = new PayVerificationCodeInputDialog(this, phone);
            mPayVerificationCodeInputDialog.setOnConfirmListener(new PayVerificationCodeInputDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String smsValidationCode) {
                    // The code is confirmed against the order returned by the enterprise request,
                    // and the result arrives in handlerConfirmOrder.
                    RequestManager.clientConfirmOrderRequest(ZlPayV2Activity.this, response, smsValidationCode, requestCallback);
                }

                @Override
                public void onRequestGetVerificationCode() {
                    // Asking for a new code repeats the enterprise pay request with the same order
                    // and method.
                    RequestManager.payOrderByEnterpriseRequest(ZlPayV2Activity.this, mPreOrderDTO, mCurrentPayMethod, requestCallback);
                }
            });
            mPayVerificationCodeInputDialog.show();
            mPayVerificationCodeInputDialog.startCountDownTimer();
        }
    }

    private void handlerConfirmOrder(ClientOrderCommandResponse commandResponse) {
        // A missing response is treated like a missing status.
        Integer payStatus = commandResponse == null ? null : commandResponse.getPayStatus();
        if(null == payStatus)
        {
            ToastManager.show(this, R.string.pay_failed);
            return;
        }
        // Status 1 completes the payment; 0, 2 and 3 only show a message and leave the activity
        // open, and other values do nothing.
        switch (payStatus) {
            case 0:
                ToastManager.show(this, R.string.unpay);
                break;
            case 1:
                notifyPayCompleteAndFinish();
                break;
            case 2:
                ToastManager.show(this, R.string.pay_hang_up);
                break;
            case 3:
                ToastManager.show(this, R.string.verify_code_error);
                break;
        }
    }
    
    /**
     * Code 1 marks a failure of the pay-order request itself, unlike code 2 for third-party
     * failures; reports -1 and finishes.
     */
    private void failPayOrder() {
        mErrorCode = 1;
        mStatus = -1;
        paymentNotifier(mStatus);
        finishActivity();
    }

    private void aliPayQrLinkPay(String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            return;
        }
        try {
            // The pay info is URL-encoded into the query of an alipays scheme URI; polling is
            // armed only if that launch succeeds.
            Uri alipayUri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode="
                    + URLEncoder.encode(payInfo, "UTF-8"));
            Intent alipayIntent = new Intent("android.intent.action.VIEW");
            alipayIntent.setData(alipayUri);
            startActivity(alipayIntent);
            isLoopQuery = true;
        } catch (Exception exception) {
            // If building or launching that URI throws, for example because no app handles the
            // scheme, the raw pay info is opened as a URI instead and polling is not armed.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(payInfo);
            intent.setData(uri);
            startActivity(intent);
            exception.printStackTrace();
        }
    }

    private void weChatPay(WechatPayInfo info) {
        if (null == info) {
            return;
        }

        // Without the WeChat app only a message is shown; polling is armed before the launch, so
        // returning to onResume starts status queries.
        boolean isSupport = WeChatPayUtils.isWeChatAppInstalled(this);
        if (!isSupport) {
            ToastManager.show(this, R.string.pay_wechat_uninstall);
            return;
        }
        isLoopQuery = true;
        WeChatPayUtils.pay(this, info.getPrepayId(), info.getPartnerId(), info.getExtend(),
                info.getAppId(), info.getNonce(), info.getTimestamp(), info.getSign());
    }

    private boolean isValidOrderInfo() {
        // All five order fields must be present; this gates both re-showing the dialog and
        // starting the polling loop.
        return null != mPreOrderDTO && !TextUtils.isEmpty(mOrderCommitTokenUrl) && !TextUtils.isEmpty(mOrderCommitToken) && !TextUtils.isEmpty(mOrderCommitNonce) && null != mOrderCommitTimestamp;
    }

    private void paymentNotifier(int status) {
        // mStatus is updated first, so after a success onBack sees 0 and does not add a cancel.
        mStatus = status;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        intent.putExtra("payment_error_code", mErrorCode);
        // The broadcast replaces an empty description with the generic failure text, while the
        // EventBus event below carries the raw text.
        intent.putExtra("payment_error_desc", TextUtils.isEmpty(mErrorDesc) ? getResources().getString(R.string.pay_failure) : mErrorDesc);
        intent.putExtra("orderJsonString", mOrderJsonString);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        EventBus.getDefault().post(new PaymentNotifyEvent(mOrderCommitToken, mStatus, mErrorCode, mErrorDesc));
    }

    private void sendPaySuccessBroadcast() {
        // Sent only on success, before the status notification, and carries the order commit
        // token.
        Intent paySuccessIntent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        paySuccessIntent.putExtra("payment_order_no", mOrderCommitToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(paySuccessIntent);
    }

    @Override
    protected void onDestroy() {
        // Pending polls and loop messages are dropped, so none of them fire after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mPayConfirmDialog && mPayConfirmDialog.isShowing()) {
            mPayConfirmDialog.dismiss();
            mPayConfirmDialog = null;
        }
        RequestManager.onDestory(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to onBack, which reports a cancel unless the payment
        // already succeeded.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedBusinessAccountEvent(OnSelectedBusinessAccountEvent event) {
        // Picking a business account sends the pay request again with that account's user token,
        // and leaves the button state unchanged.
        if(null != mCurrentPayMethod && null != event) {
            payOrderRequest(mCurrentPayMethod, false,event.getUserCommitToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event) {
        // An external completion event takes the success path: toast, success broadcast, status 0,
        // then finish.
        ToastManager.show(this, R.string.pay_success);
        sendPaySuccessBroadcast();
        paymentNotifier(0);
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * 所有finish动作在此实现，不带转场动画
     */
    private void finishActivity() {
        // Guards against a second finish when more than one result path reaches this method.
        if(isFinishing()){
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private void notifyPayCompleteAndFinish() {
        // Stops polling and clears every pending loop message before reporting success, so no
        // later poll reports the success again.
        isLoopQuery = false;
        hideProgress();
        mHandler.removeMessages(MSG_START_LOOP_QUERY);
        mHandler.removeMessages(MSG_QUERY_ORDER);
        mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
        ToastManager.show(this, R.string.pay_result_success);
        sendPaySuccessBroadcast();
        paymentNotifier(0);
        finishActivity();
    }
}
