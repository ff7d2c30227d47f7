/*
 * Runs a two-step password payment inside a dialog-only activity. Creation parses JSON params from
 * the intent and sends the first password-payment request. An OK reply is kept and opens a
 * password dialog, and the entered password is sent back with that reply's tokens and timestamp to
 * confirm. Both replies return through the RestCallback methods, keyed by request id. For the
 * PASSWORD_CONFIRM pay type, each final outcome is also sent as a local broadcast. Dismissing the
 * dialog finishes the activity, and finish detaches that listener first so the two never call each
 * other in a loop.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.base.ZlPayBaseFragmentActivity;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.v2.dialog.PayPasswordInputDialog;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommandResponse;
import com.taltevo.pay.user.RequestPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pay.controller.ConfirmPwdPaymentRestResponse;
import com.taltevo.rest.pay.controller.RequestPwdPaymentRestResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入密码
 */
public class ZlPayInputPasswordActivity extends ZlPayBaseFragmentActivity implements RestCallback {
    /**
     * Extra key under which actionActivity stores the params JSON and parseData reads it back.
     */
    private static final String KEY_PARAMS = "key_params";
    private PayPasswordInputDialog dialog;
    /**
     * Stays null when there is no intent or the JSON does not parse, and in that case no request
     * is ever sent.
     */
    private PayByPwdParams payByPwdParams;
    /**
     * Reply to the first request; its tokens and timestamp are what the confirm step sends, so
     * confirmPasswordPayReq does nothing until it is set.
     */
    private RequestPwdPaymentCommandResponse requestPwdPaymentCommandResponse;

    /**
     * Starts the activity single-top with a zero-duration transition, matching the zero transition
     * finish uses on the way out.
     */
    public static void actionActivity(Activity context, String params) {
        Intent intent = new Intent(context, ZlPayInputPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PARAMS, params);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // parseData must run first because reqPasswordPayReq reads payByPwdParams; the dialog is
        // not built here but only after the first reply comes back OK.
        parseData();
        reqPasswordPayReq();
    }

    private void initDialog() {
        // An existing dialog is reused, and its title, listeners and show are applied again.
        if (dialog == null) {
            dialog = new PayPasswordInputDialog(this);
        }
        updateUI();
        dialog.setOnDismissListener(onDismissListener);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Dismissing here triggers onDismissListener, so a cancel ends the activity the
                // same way as any other dismiss.
                dialog.dismiss();
            }
        });
        dialog.setOnPasswordInputListener(new PayPasswordInputDialog.OnPasswordInputListener() {
            @Override
            public void onPasswordComplete(String password) {
                confirmPasswordPayReq(password);
            }

            @Override
            public void onCancel() {
                // The dialog has already dismissed itself without its dismiss listener.
                onDismissListener.onDismiss(dialog);
            }
        });
        dialog.show();
    }

    private void updateUI() {
        if (payByPwdParams == null) {
            return;
        }
        dialog.setTitle(payByPwdParams.getPayTitle());
    }

    private void parseData() {
        if (getIntent() != null) {
            payByPwdParams = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PARAMS), PayByPwdParams.class);
        }
    }

    private void reqPasswordPayReq() {
        if (payByPwdParams == null) {
            return;
        }
        // The activity is its own callback, so the reply arrives in onRestComplete or onRestError
        // under id 1005.
        RequestManager.requestPwdPayment(this, payByPwdParams.getOrderCommitToken(), payByPwdParams.getUserCommitToken(), this);
    }

    private void confirmPasswordPayReq(String password) {
        if (requestPwdPaymentCommandResponse == null) {
            return;
        }
        // The tokens come from the server's first reply, not from the intent params.
        RequestManager.confirmPasswordPay(this,
                requestPwdPaymentCommandResponse.getOrderCommitToken(),
                requestPwdPaymentCommandResponse.getTimestamp(),
                requestPwdPaymentCommandResponse.getUserCommitToken(),
                password,
                this);
    }

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Only the PASSWORD_CONFIRM pay type reports a cancel, with status and error code both
            // -2; other types just finish.
            if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                paymentNotifier(-2, -2, getString(R.string.cancel));
            }
            finish();
        }
    };

    /**
     * The dismiss listener is attached here as well as in initDialog, and the dialog is shown again if
     * it was hidden while the activity was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The dialog is null until the first request succeeds, so resuming before then shows
        // nothing.
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        RequestManager.onDestory(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Makes repeated calls no-ops once finishing has begun.
        if (isFinishing()) {
            return;
        }

        if (dialog != null) {
            // The listener is removed before dismissing. Otherwise dismiss would run
            // onDismissListener, which calls finish again before super.finish has marked the
            // activity finishing, and for PASSWORD_CONFIRM it would send a cancel broadcast after
            // a success or failure one.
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
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1005: // 请求密码支付
                requestPwdPaymentCommandResponse = ((RequestPwdPaymentRestResponse) response).getResponse();
                // The status is matched to "OK" ignoring case. A null reply or any other status
                // shows a toast, sends a failure broadcast (-1, -1) for PASSWORD_CONFIRM, and
                // finishes; only OK opens the dialog.
                if (requestPwdPaymentCommandResponse == null || !"OK".equalsIgnoreCase(requestPwdPaymentCommandResponse.getStatus())) {
                    ToastManager.show(this, R.string.pay_load_failed);
                    if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                        paymentNotifier(-1, -1, getString(R.string.password_pay_failed));
                    }
                    finish();
                } else {
                    initDialog();
                }
                break;
            case 1004: // 确认密码支付
                RequestConfrimPwdPaymentCommandResponse confrimPwdPaymentCommandResponse = ((ConfirmPwdPaymentRestResponse) response).getResponse();
                // Any response other than "OK" clears the input for another try and shows a toast.
                if (confrimPwdPaymentCommandResponse != null) {
                    if ("OK".equalsIgnoreCase(confrimPwdPaymentCommandResponse.getStatus())) {
                        // The completion event goes out on EventBus for every pay type, while the
                        // status-0 broadcast is for PASSWORD_CONFIRM only. The finish that follows
                        // dismisses the dialog without its listener, so no cancel broadcast
                        // follows.
                        EventBus.getDefault().post(new OnPayCompleteEvent());
                        if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                            paymentNotifier(0, 0, getString(R.string.withdraw_deposit_success));
                        }
                        finish();
                    } else {
                        // A rejected password or an empty reply clears the input and keeps the
                        // dialog open, so the user can type again.
                        if (dialog != null) {
                            dialog.clearPassword();
                        }
                        ToastManager.show(this, R.string.password_pay_failed);
                    }
                } else {
                    if (dialog != null) {
                        dialog.clearPassword();
                    }
                    ToastManager.show(this, R.string.pay_load_failed);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case 1005: // 请求密码支付
                // A failed first request shows the error text, reports failure for
                // PASSWORD_CONFIRM, and finishes; this is the only branch here that returns true.
                ToastManager.show(this, errorDescription);
                if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                    paymentNotifier(-1, -1, getString(R.string.password_pay_failed));
                }
                finish();
                return true;
            case 1004: // 确认密码支付
                // A failed confirm only clears the input, with no toast, and leaves the activity
                // open.
                if (dialog != null) {
                    dialog.clearPassword();
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A progress indicator covers each request from RUNNING until QUIT or DONE.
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

    /**
     * 通知
     */
    private void paymentNotifier(int status, int errorCode, String errorDesc) {
        // Sent through LocalBroadcastManager, so only receivers in this app process get it. The
        // statuses used here are 0 for success, -1 for failure and -2 for cancel, each passed with
        // the same error code, and the order number extra is the order commit token from the
        // intent params.
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status); //status, 0为success
        intent.putExtra("payment_order_no", payByPwdParams.getOrderCommitToken());
        intent.putExtra("payment_error_code", errorCode);
        intent.putExtra("payment_error_desc", errorDesc);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
