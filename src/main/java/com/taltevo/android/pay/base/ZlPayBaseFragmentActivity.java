package com.taltevo.android.pay.base;

import android.os.Bundle;

import com.taltevo.android.ZlPayRestRequestManager;
import com.taltevo.android.pay.RequestManager;
import com.taltevo.android.volley.framwork.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the ZlPay screens: requests to the pay server go through executePayRequest (the pay
 * request queue, tagged with the screen), and each screen's pending pay requests (on both queues)
 * are dropped when it is destroyed. The screens are on EventBus while they live (the payment-complete
 * event and the others they subscribe to).
 */
public class ZlPayBaseFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when one subscriber registers twice. Registering also requires a
        // @Subscribe method in the screen's class or its parents.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void executePayRequest(Request<?> request) {
        ZlPayRestRequestManager.getInstance().addRequest(request, this);
    }

    @Override
    protected void onDestroy() {
        // This screen's pending pay requests are dropped before the activity is torn down.
        RequestManager.onDestory(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
