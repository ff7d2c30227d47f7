/*
 * Runs one payment for an order passed in as JSON. It parses the order, shows a dialog of payment
 * methods fetched from the pay server, records the chosen method on the server, then hands the
 * returned data to the Alipay or WeChat SDK. Alipay results come back through mHandler and WeChat
 * results through the local broadcast receiver mWXPayReceiver. mStatus is shared by the background
 * tasks, callbacks and back handling, and holds the last outcome (0 success, -1 failure, -2
 * cancel). Each path that closes the screen first reports through paymentNotifier, either directly
 * or through onBack.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.ali.AliPayUtils;
import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayStyleDialog;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.JsonObjectRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付界面
 */
public class ZLPayActivity extends BaseFragmentActivity implements PayStyleDialog.OnItemClickListener {
    private static final String TAG = ZLPayActivity.class.getName();

    /**
     * Message codes read by mHandler: for SDK_PAY_FLAG, obj is taken as the Alipay result string;
     * for SDK_CHECK_FLAG, obj is only appended to a toast.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * Stays null when the extras are missing or Gson throws, which initViews treats as an invalid
     * order.
     */
    private ZlPayOrderInfoDTO mZlPayOrderInfoDTO;
    private String mOrderJsonString;

    /**
     * Copied into every paymentNotifier report: 0 for local or server failures, -1 for an expired
     * order (10001), and 2 for failures returned by the payment SDKs.
     */
    private int mErrorCode;
    private String mErrorDesc;

    /**
     * Starts at -3, which is none of the reported values, so backing out before any result reports
     * -2. It is set to 0 only by paymentNotifier(0).
     */
    private volatile int mStatus = -3;

    private PayStyleDialog mPayStyleDialog;

    /**
     * The raw order JSON travels under the "orderJsonString" extra. SINGLE_TOP reuses this
     * activity if it is already on top, and the transition animation is turned off.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZLPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("orderJsonString", orderJsonString);
        intent.putExtras(bundle);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before initViews starts anything, so a WeChat result broadcast can always be
        // received. It must stay paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXPayReceiver, new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));

        parseArguments();

        initViews();
    }

    /**
     * A parse failure is only printed, leaving mZlPayOrderInfoDTO null, so isValidOrderInfo
     * rejects the order.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrderJsonString = bundle.getString("orderJsonString");

            try {
                mZlPayOrderInfoDTO = GsonHelper.fromJson(mOrderJsonString, ZlPayOrderInfoDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // The dialog opens at once with a null list, which shows its empty state; listPayStyle
        // later fills it. An invalid order is reported as -1 with error code 0 and the screen
        // closes without any request.
        if (isValidOrderInfo()) {
            showPayTypeDialog(null);
            listPayStyle(ZlPayManager.getInstance().getRealm());
        } else {
            mErrorCode = 0;
            mErrorDesc = getString(R.string.pay_failure);
            ToastManager.show(this, mErrorDesc);
            paymentNotifier(-1);
            finishActivity();
        }

    }

    /**
     * Passes whenever parsing gave a DTO with a non-null orderNo; an empty order number still
     * passes.
     */
    private boolean isValidOrderInfo() {
        return (null != mZlPayOrderInfoDTO
                && null != mZlPayOrderInfoDTO.orderNo);
    }

    @Override
    public void onDestroy() {
        // Without this call, LocalBroadcastManager would keep a reference to the destroyed
        // activity and go on delivering WeChat results to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);

        super.onDestroy();
    }

    /**
     * 获取支付方式
     */
    private void listPayStyle(final String realm) {
        // Builds {"body":{"realm","orderType"}} and sends it to the pay server base plus the style
        // path. It then blocks the worker thread on the future for up to 30 seconds. Any of the
        // four caught exceptions makes the result null, which onPostExecute treats as a failure.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            protected void onPreExecute(Object ref) {
                super.onPreExecute(ref);
            }

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                try {
                    JSONObject resultJsonObject = new JSONObject();
                    JSONObject contentJsonObject = new JSONObject();
                    contentJsonObject.put("realm", realm);
                    contentJsonObject.put("orderType", mZlPayOrderInfoDTO.orderType);
                    resultJsonObject.put("body", contentJsonObject);

                    RequestFuture future = RequestFuture.newFuture();
                    String payBaseServerStr = ZlPayManager.getInstance().getPayServerBase();

                    String url = payBaseServerStr + ZlPayManager.getInstance().getZlPayStyle();
                    RestRequestManager.addRequest(new JsonObjectRequest(url, resultJsonObject, future, null), this);
                    return (JSONObject) future.get(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object ref, Object object) {
                super.onPostExecute(ref, object);
                // UI work is skipped once the activity is finishing. On failure the dialog is
                // shown and switched to its failed view, and mStatus becomes -1; a later back
                // press still reports -2.
                if (!isFinishing()) {
                    if (null == object || !(object instanceof JSONObject)) {//error
                        showPayTypeDialog(null);
                        mPayStyleDialog.showFailed();
                        mStatus = -1;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
                    } else {//success
                        JSONObject jsonObject = (JSONObject) object;
                        // The methods are read from the "response" array. A missing or empty array
                        // falls into the dialog's empty state inside showPayTypeDialog.
                        JSONArray payStyleArray = jsonObject.optJSONArray("response");
                        showPayTypeDialog(payStyleArray);
                    }
                }
            }
        });
    }

    /**
     * 显示支付方式对话框
     *
     * @param payStyleArray 支付方式列表
     */
    private void showPayTypeDialog(JSONArray payStyleArray) {
        // The dialog is created once and reused; later calls only show it if hidden and replace
        // its content. Dismissing it by the user routes to onBackPressed, so the cancel is
        // reported and the activity closes. onBack clears this listener before its own dismiss, so
        // the two don't call each other.
        if (null == mPayStyleDialog) {
            mPayStyleDialog = new PayStyleDialog(this);
            mPayStyleDialog.setCanceledOnTouchOutside(false);
            mPayStyleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
            mPayStyleDialog.setOnItemClickListener(this);
        }
        if (!mPayStyleDialog.isShowing()) {
            mPayStyleDialog.show();
        }
        if (null == payStyleArray || payStyleArray.length() <= 0) {
            mPayStyleDialog.showEmpty();
        } else {
            mPayStyleDialog.setPayStyleArray(payStyleArray);
        }
    }


    /**
     * 保存记录
     *
     * @param payType 支付方式
     */
    private void savePayInfoRecord(final PayConstant.OnLinePayStyleNo payType) {
        // Records the choice before paying. onPreExecute, on the main thread, shows progress and
        // clears the error fields. The body then carries the method number, the order fields, the
        // signature data from the DTO and the realm. It uses the same 30-second wait as
        // listPayStyle, and any caught failure gives null.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            protected void onPreExecute(Object ref) {
                super.onPreExecute(ref);

                showProgress();
                mErrorCode = 0;
                mErrorDesc = "";
            }

            @Override
            protected JSONObject doInBackground(Object ref, Object... params) {
                try {
                    JSONObject resultJsonObject = new JSONObject();
                    JSONObject contentJsonObject = new JSONObject();
                    contentJsonObject.put("onlinePayStyleNo", payType.getTypeNo());
                    contentJsonObject.put("orderAmount", mZlPayOrderInfoDTO.totalFee);
                    contentJsonObject.put("orderNo", mZlPayOrderInfoDTO.orderNo);
                    contentJsonObject.put("orderType", mZlPayOrderInfoDTO.orderType);
                    contentJsonObject.put("subject", mZlPayOrderInfoDTO.subject);
                    contentJsonObject.put("body", mZlPayOrderInfoDTO.body);
                    contentJsonObject.put("realm", ZlPayManager.getInstance().getRealm());
                    contentJsonObject.put("signature", mZlPayOrderInfoDTO.signature);
                    contentJsonObject.put("appKey", mZlPayOrderInfoDTO.appKey);
                    contentJsonObject.put("timestamp", mZlPayOrderInfoDTO.timestamp);
                    contentJsonObject.put("randomNum", mZlPayOrderInfoDTO.randomNum);
                    resultJsonObject.put("body", contentJsonObject);

                    RequestFuture future = RequestFuture.newFuture();
                    String payBaseServerStr = ZlPayManager.getInstance().getPayServerBase();

                    String url = payBaseServerStr + ZlPayManager.getInstance().getZlPayRecord();
                    RestRequestManager.addRequest(new JsonObjectRequest(url, resultJsonObject, future, null), this);
                    return (JSONObject) future.get(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object ref, Object object) {
                super.onPostExecute(ref, object);
                // Progress is hidden before the finishing check so the spinner never outlives the
                // request. Any JSON reply, whatever its errorCode, is passed to pay.
                hideProgress();
                if (!isFinishing()) {
                    if (null == object || !(object instanceof JSONObject)) {//error
                        mStatus = -1;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
                    } else {//success
                        JSONObject jsonObject = (JSONObject) object;
                        pay(payType, jsonObject);
                    }
                }
            }
        });

    }

    /**
     * 发起支付
     *
     * @param payType    支付类型
     * @param jsonObject 支付信息
     */
    private void pay(PayConstant.OnLinePayStyleNo payType, JSONObject jsonObject) {
        // mErrorDesc always comes from "content". errorCode 200 starts the SDK payment. 10001
        // marks the order expired and shows a blocking dialog. Any other code, including 0 when
        // the field is missing, fails with a toast that prefers data.return_msg. A JSONException
        // from a missing "data" or field lands in the catch as a generic failure.
        try {
            int errorCode = jsonObject.optInt("errorCode");
            mErrorDesc = jsonObject.optString("content");
            switch (errorCode) {
                case 200://success
                    if (payType == PayConstant.OnLinePayStyleNo.ALIPAY) {//alipay
                        // For Alipay, "data" is an order string passed on unchanged, with mHandler
                        // given so the result can be delivered to it.
                        String orderInfo = jsonObject.getString("data");
                        AliPayUtils.pay(ZLPayActivity.this, orderInfo, mHandler);
                    } else if (payType == PayConstant.OnLinePayStyleNo.WECHAT) {
                        //未安装微信，不能支付
                        if (!WeChatPayUtils.isWeChatAppInstalled(ZLPayActivity.this)) {
                            ToastManager.show(ZLPayActivity.this, R.string.pay_wechat_uninstall);
                            return;
                        }
                        // The WeChat "data" object must hold all seven fields; a missing one
                        // throws and goes to the catch. The payment result comes back as the
                        // EH_LOCAL_ACTION_WX_PAY broadcast handled by mWXPayReceiver.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj != null)
                            WeChatPayUtils.pay(
                                    ZLPayActivity.this,
                                    dataObj.getString("prepayid"),
                                    dataObj.getString("partnerid"),
                                    dataObj.getString("package"),
                                    dataObj.getString("appid"),
                                    dataObj.getString("noncestr"),
                                    dataObj.getString("timestamp"),
                                    dataObj.getString("sign")
                            );
                    }
                    break;
                case 10001://error, order lose efficacy
                    mErrorCode = -1;
                    mStatus = -1;
                    showLoseEfficacyDialog();
                    break;
                default://error
                    mErrorCode = 0;
                    mStatus = -1;
                    // Both getJSONObject and getString throw when the key is absent, so a reply
                    // without data.return_msg ends in the catch's generic toast.
                    JSONObject errObj = jsonObject.getJSONObject("data");
                    ToastManager.show(ZLPayActivity.this, errObj != null && !TextUtils.isEmpty(errObj.getString("return_msg")) ?
                            errObj.getString("return_msg") : getResources().getString(R.string.pay_failure));
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
            mErrorCode = 0;
            mStatus = -1;
            ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
        }
    }

    /**
     * 发送支付成功广播
     */
    private void sendPaySuccessBroadcast() {
        // A success-only broadcast carrying the order number; both SDK paths send it just before
        // paymentNotifier(0).
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        intent.putExtra("payment_order_no", mZlPayOrderInfoDTO.orderNo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 发送支付回调广播
     */
    private void paymentNotifier(int status) {
        // mStatus is set first, so onBack later knows what was already reported. The same status,
        // order number and error fields go out twice: as broadcast extras and as an EventBus
        // event. The order number extra is left out when the DTO is null, and the event gets "" in
        // that case.
        mStatus = status;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status);
        if (null != mZlPayOrderInfoDTO)
            intent.putExtra("payment_order_no", mZlPayOrderInfoDTO.orderNo);
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        EventBus.getDefault().post(new PaymentNotifyEvent(null != mZlPayOrderInfoDTO ? mZlPayOrderInfoDTO.orderNo : "", status, mErrorCode, mErrorDesc));
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBack, the same path as onBackPressed and
        // the dialog's dismiss listener.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // Anything other than a reported success counts as a cancel. For example, a failed record
        // request sets mStatus to -1 and keeps the screen open; pressing back then sends -2 with
        // error code 0.
        if (mStatus != 0) {
            paymentNotifier(-2);
        }
        // The listener is removed first; otherwise this dismiss would call onBackPressed and run
        // onBack a second time.
        if (null != mPayStyleDialog && mPayStyleDialog.isShowing()) {
            mPayStyleDialog.setOnDismissListener(null);
            mPayStyleDialog.dismiss();
        }

        finishActivity();
    }

    /**
     * 显示订单失效对话框
     */
    private void showLoseEfficacyDialog() {
        // It can't be cancelled, so only the confirm button closes it. Confirm reports the -1
        // status and -1 error code that pay set for code 10001.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.pay_order_lose_efficacy);
        builder.setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                paymentNotifier(mStatus);
                finishActivity();
            }
        });
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onItemClick(JSONObject payStyleObject) {
        // status 0, which is also what optInt gives when the field is missing, marks a disabled
        // method, and its description is toasted. An empty method number does nothing. Numbers
        // other than WeChat's or Alipay's get an unsupported-method dialog.
        String onlinePayStyleNo = payStyleObject.optString("onlinePayStyleNo");
        byte status = (byte) payStyleObject.optInt("status");
        String description = payStyleObject.optString("description");

        if (status == 0) {
            ToastManager.show(this, description);
        } else {
            if (!TextUtils.isEmpty(onlinePayStyleNo)) {
                if (onlinePayStyleNo.equals(PayConstant.OnLinePayStyleNo.WECHAT.getTypeNo())) {
                    savePayInfoRecord(PayConstant.OnLinePayStyleNo.WECHAT);
                } else if (onlinePayStyleNo.equals(PayConstant.OnLinePayStyleNo.ALIPAY.getTypeNo())) {
                    savePayInfoRecord(PayConstant.OnLinePayStyleNo.ALIPAY);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.pay_style_unsupport);
                    builder.setPositiveButton(R.string.button_confirm, null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    /**
     * 关闭界面
     */
    private void finishActivity() {
        // The zero transition matches the one used in actionActivity, so the screen opens and
        // closes without animation.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 支付宝接口回调
     */
    private Handler mHandler = new Handler() {
        // The handler is built during field initialisation in the activity, so it runs on the
        // thread that created the activity.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A null obj counts as failure with error code 2. Result 9000 and any unlisted
                // code report and close the screen. 8000 and 6001 leave it open: 6001 sets mStatus
                // to -2, and both are only reported when the user backs out through onBack.
                case SDK_PAY_FLAG: {
                    if (null == msg.obj) {//pay failure
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                        return;
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 支付结果确认中
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_checking);
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 用户中途取消
                        mStatus = -2;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_canceled);
                    } else {
                        // 其他值判断为支付失败
                        mStatus = -1;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_failure);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Only a toast; no state changes and nothing is reported.
                    ToastManager.show(ZLPayActivity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信结果回调
     */
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        // Intents without an action are ignored, and PayResp is rebuilt from the extras. errCode 0
        // reports success and closes the screen. -2 only sets mStatus and leaves the screen open
        // for a retry or back press. -1 and any other code report failure with error code 2, and
        // other codes prefer the SDK's errStr in the toast.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                Bundle bundle = intent.getExtras();

                PayResp resp = new PayResp(bundle);

                // 0 成功
                // -1 错误
                // -2 用户取消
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
                    case -2:
                        ToastManager.show(context, R.string.pay_result_canceled);
                        mStatus = -2;
                        break;
                    default:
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
    };
}
