/*
 * Confirms an order with a verification code that was sent to the account's phone. Two JSON
 * extras, the order-pay reply and the business account, fill a number-code dialog with the phone's
 * tail and the amount, and a 60-second countdown locks the retry button. A complete code becomes a
 * signed ClientConfirmOrderCommand, and a reply with payStatus 1 posts OnPayCompleteEvent and
 * finishes. Retry posts OnSelectedBusinessAccountEvent and waits for
 * OnBusinessAccountOrderPayCallbackEvent, whose new order reply replaces the stored one and
 * redraws the dialog through updateUI. Dismissing the dialog finishes the activity.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.pay.base.ZlPayBaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayInputNumberCodeDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.request.VerifyCodeConfirmOrderRequest;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.ClientConfirmOrderCommand;
import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.user.BusinessNameDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;
import com.taltevo.util.StringHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 输入验证码支付页面
 */
public class ZlPayInputVerifyCodeActivity extends ZlPayBaseFragmentActivity implements RestCallback {
    private static final String KEY_ORDER_PAY_JSON = "key_order_pay_json";
    private static final String KEY_BUSINESS_JSON = "key_business_json";
    /**
     * Created in onCreate, first shown in onResume, and set to null in finish.
     */
    private PayInputNumberCodeDialog dialog;
    /**
     * Replaced on each updateUI call and stopped in finish.
     */
    private CustomCountDownTimer timer;
    /**
     * Swapped out when a retry brings a new reply, so the confirm request always carries the
     * latest tokens.
     */
    private PayOrderCommandResponse payOrderCommandResponse;
    private BusinessNameDTO businessNameDTO;

    public static void actionActivity(Activity activity, String payOrderCommandResponseJson, String businessNameDTOJson) {
        Intent intent = new Intent(activity, ZlPayInputVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_ORDER_PAY_JSON, payOrderCommandResponseJson);
        intent.putExtra(KEY_BUSINESS_JSON, businessNameDTOJson);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();

        // The dialog must exist before updateUI runs, because updateUI writes the tip, the amount
        // and the retry text into it.
        dialog = new PayInputNumberCodeDialog(this);
        dialog.setTitle(getString(R.string.please_input_pay_verify_code));
        dialog.setSubTitle(getString(R.string.pay));
        dialog.showRetryBtn(true);
        dialog.showTip(true);
        dialog.setPlaintext(true);
        dialog.setOnClickRetryListener(new PayInputNumberCodeDialog.OnClickRetryListener() {
            @Override
            public void onUnreceiveCode() {

            }

            @Override
            public void onClickRetry() {
                // The progress indicator stays up until the callback event handler hides it.
                showProgress();
                if(businessNameDTO != null){
                    EventBus.getDefault().post(new OnSelectedBusinessAccountEvent(businessNameDTO.getUserCommitToken()));
                }
            }
        });
        dialog.setOnPasswordCompleteListener(new OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String verificationCode) {
                verifyCodeReq(verificationCode);
            }
        });

        updateUI();
    }

    private void parseData() {
        if (getIntent() != null) {
            payOrderCommandResponse = GsonHelper.fromJson(getIntent().getStringExtra(KEY_ORDER_PAY_JSON), PayOrderCommandResponse.class);
            businessNameDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_BUSINESS_JSON), BusinessNameDTO.class);
        }
    }

    private void updateUI() {
        // Runs from onCreate and again from the callback event, and skips the work once the
        // activity is finishing.
        if (isFinishing()) {
            return;
        }

        // If either extra failed to parse, the activity ends at once.
        if (payOrderCommandResponse == null || businessNameDTO == null) {
            finish();
            return;
        }

        if (businessNameDTO.getPhone() != null) {
            // Only the last four characters are shown: an 11-character phone gives substring(7). A
            // phone of four or fewer characters is shown whole.
            if (businessNameDTO.getPhone().length() > 4) {
                String phoneLastNumbers = businessNameDTO.getPhone().substring(businessNameDTO.getPhone().length() - 4);
                dialog.setTip(getString(R.string.verify_code_has_send, phoneLastNumbers));
            } else {
                dialog.setTip(getString(R.string.verify_code_has_send, businessNameDTO.getPhone()));
            }
        }

        if (payOrderCommandResponse.getPayInfo() != null) {
            try {
                // The amount is read with optInt, so a missing field gives 0, and it is shown
                // divided by 100 as a float: 1250 becomes "12.5". A parse failure is printed and
                // the amount line is left unset.
                JSONObject payJson = new JSONObject(payOrderCommandResponse.getPayInfo());
                int amount = payJson.optInt("amount");
                dialog.setPayAccount(getString(R.string.pay_account, String.valueOf(amount * 1.0f / 100)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The old countdown is stopped before a new one starts, so two timers never write to the
        // retry button at once.
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        // Runs 60000 ms in 1000 ms ticks. Each tick shows the retry text plus the whole seconds
        // left (59999 ms gives "59s") and keeps retry disabled; onFinish restores the plain text
        // and enables retry.
        timer = new CustomCountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (dialog != null) {
                    dialog.setRetryBtnText(getString(R.string.verify_code_retry) + millisUntilFinished / 1000 + "s");
                    dialog.setRetryEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.setRetryBtnText(getString(R.string.verify_code_retry));
                    dialog.setRetryEnabled(true);
                }
            }
        };
        timer.start();
    }

    /**
     * 提交验证码去支付
     */
    private void verifyCodeReq(String verificationCode) {
        if(payOrderCommandResponse == null){
            return;
        }
        ClientConfirmOrderCommand cmd = new ClientConfirmOrderCommand();
        // Both tokens come from the most recent order reply, which a retry may have replaced.
        cmd.setOrderCommitToken(payOrderCommandResponse.getOrderCommitToken());
        cmd.setUserCommitToken(payOrderCommandResponse.getUserCommitToken());
        cmd.setVerificationCode(verificationCode);
        HashMap<String, String> params = new HashMap<>();
        // The map is filled before setCommitSignature, so the signature is computed over the
        // command's fields while it has no signature value yet.
        StringHelper.toStringMap(null, cmd, params);
        cmd.setCommitSignature(SignatureHelper.computeSignature(params));
        VerifyCodeConfirmOrderRequest verifyCodeConfirmOrderRequest = new VerifyCodeConfirmOrderRequest(this, "", cmd);
        // This activity is the callback, so the reply arrives in onRestComplete.
        verifyCodeConfirmOrderRequest.setRestCallback(this);
        executePayRequest(verifyCodeConfirmOrderRequest.call());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog is re-shown whenever the activity returns to the foreground and it is not
        // already showing.
        dialog.setOnDismissListener(onDismissListener);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            finish();
        }
    };

    @Override
    public void finish() {
        // Repeated calls are ignored, and the dismiss listener is removed before dismissing so the
        // dialog cannot call finish again.
        if (isFinishing()) {
            return;
        }

        if (timer != null) {
            timer.stop();
            timer = null;
        }

        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress(getString(R.string.pay_loading));
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Request errors are not handled here beyond returning false.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ClientOrderCommandResponse clientOrderCmdResponse = ((ClientConfirmOrderRestResponse) response).getResponse();
        // Only a non-null reply whose payStatus is exactly 1 counts as paid; the null check comes
        // first because the Integer is unboxed in the comparison. Any other status shows its fail
        // message and leaves the dialog open, and a null reply does nothing.
        if (clientOrderCmdResponse != null) {
            if (clientOrderCmdResponse.getPayStatus() != null && clientOrderCmdResponse.getPayStatus() == 1) {
                EventBus.getDefault().post(new OnPayCompleteEvent());
                finish();
            } else {
                ToastManager.show(this, clientOrderCmdResponse.getPayFailMessage());
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBusinessAccountOrderPayeCallbackEvent(OnBusinessAccountOrderPayCallbackEvent event) {
        // Runs on the main thread. It hides the retry progress, then either takes the new order
        // reply and restarts the tip, amount and countdown, or shows the error text. If both are
        // null, only the progress is hidden.
        if (isFinishing()) {
            return;
        }
        hideProgress();
        if (event.getPayOrderCommandResponse() != null) {
            payOrderCommandResponse = event.getPayOrderCommandResponse();
            updateUI();
        } else if (event.getErrorDes() != null) {
            ToastManager.show(this, event.getErrorDes());
        }
    }
}
