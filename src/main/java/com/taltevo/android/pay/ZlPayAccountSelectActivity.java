/*
 * Lets the user pick a business account for one payment method and passes the choice on through
 * EventBus. The intent's payment method JSON is parsed, and the "busNameAndUserId" list inside its
 * extend-info JSON fills the dialog. A tap posts the account's commit token. The reply event then
 * either opens the verify-code screen or toasts its error. Replies that arrive while the activity
 * is paused are held and handled on the next resume. Dismissing the dialog or receiving
 * OnPayCompleteEvent finishes the activity.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.pay.base.ZlPayBaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayAccountSelectDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.PayMethodDTO;
import com.taltevo.pay.user.BusinessNameDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZlPayAccountSelectActivity extends ZlPayBaseFragmentActivity {
    private PayAccountSelectDialog dialog;
    /**
     * Starts empty, but parseData replaces it with the map's value, which is null when the
     * "busNameAndUserId" key is absent.
     */
    private List<BusinessNameDTO> businessNameDTOS = new ArrayList<>();

    private final static String KEY_PAYMENT_METHOD = "key_payment_method";
    private PayMethodDTO payMethodDTO;

    /**
     * The account whose request is still pending; while it is non-null, further taps are ignored.
     */
    private BusinessNameDTO curBusinessNameDTO;

    /**
     * True between onResume and onPause; it decides whether a reply is handled now or deferred.
     */
    private boolean isActive = false;

    /**
     * Holds only the latest deferred reply; a newer one arriving while paused overwrites it.
     */
    private OnBusinessAccountOrderPayCallbackEvent pendingCallbackEvent;

    public static void actionActivity(Activity activity, String paymentMethod) {
        Intent intent = new Intent(activity, ZlPayAccountSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PAYMENT_METHOD, paymentMethod);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();

        dialog = new PayAccountSelectDialog(this, businessNameDTOS);
        dialog.setOnItemClickListener(new PayAccountSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(BusinessNameDTO businessNameDTO) {
                if (curBusinessNameDTO != null)
                    return;
                curBusinessNameDTO = businessNameDTO;
                showProgress();
                // Progress stays up until a reply event calls hideProgress.
                EventBus.getDefault().post(new OnSelectedBusinessAccountEvent(curBusinessNameDTO.getUserCommitToken()));
            }
        });
    }

    private void parseData() {
        if (getIntent() != null) {
            payMethodDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PAYMENT_METHOD), PayMethodDTO.class);
            if (payMethodDTO != null && payMethodDTO.getPaymentParams() != null) {
                // The extend-info JSON is read as a map from key to account list, using a
                // TypeToken so Gson keeps the generic element type.
                Map<String, List<BusinessNameDTO>> busNameAndUserIdMap = (Map<String, List<BusinessNameDTO>>) GsonHelper.fromJson(payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson(),
                        new TypeToken<Map<String, List<BusinessNameDTO>>>() {
                        }.getType());
                if (busNameAndUserIdMap != null)
                    businessNameDTOS = busNameAndUserIdMap.get("busNameAndUserId");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        // The listener is attached on each resume because handling a successful reply removes it
        // before dismissing the dialog.
        dialog.setOnDismissListener(onDismissListener);
        if (!dialog.isShowing())
            dialog.show();
        if (pendingCallbackEvent != null) {
            // The field is cleared before the replay, so the same reply can't be handled twice.
            OnBusinessAccountOrderPayCallbackEvent event = pendingCallbackEvent;
            pendingCallbackEvent = null;
            OnBusinessAccountOrderPayeCallbackEvent(event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            finish();
        }
    };

    @Override
    public void finish() {
        // Repeated calls, from the dismiss listener or OnPayCompleteEvent, do nothing once
        // finishing. The dialog's listener is removed before dismissing so that dismissal doesn't
        // call finish again.
        if (isFinishing())
            return;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBusinessAccountOrderPayeCallbackEvent(OnBusinessAccountOrderPayCallbackEvent event){
        // Callbacks that arrive while paused are kept and handled on the next resume.
        if (!isActive){
            pendingCallbackEvent = event;
        } else {
            hideProgress();
            if (event.getPayOrderCommandResponse() != null){
                // The listener is cleared so that dismissing the dialog to open the verify-code
                // screen doesn't finish this activity. The response and the chosen account are
                // passed on as JSON.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                ZlPayInputVerifyCodeActivity.actionActivity(this, GsonHelper.toJson(event.getPayOrderCommandResponse()), GsonHelper.toJson(curBusinessNameDTO));
                // The selection is cleared on success and after an error toast,
                // so further taps are accepted again.
                curBusinessNameDTO = null;
            }else if (event.getErrorDes() != null){
                ToastManager.show(this, event.getErrorDes());
                curBusinessNameDTO = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event){
        // Safe to receive more than once, because finish returns early once the activity is
        // finishing.
        finish();
    }
}
