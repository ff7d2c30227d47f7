package com.taltevo.android.pay.base;

import com.taltevo.android.ZlPayRestRequestManager;
import com.taltevo.android.pay.RequestManager;
import com.taltevo.android.volley.framwork.Request;

/**
 * The base of the ZlPay screens: requests to the pay server go through executePayRequest (the pay
 * request queue, tagged with the screen), and each screen's pending pay requests (on both queues)
 * are dropped when it is destroyed.
 */
public class ZlPayBaseFragmentActivity extends BaseFragmentActivity {

    public void executePayRequest(Request<?> request) {
        ZlPayRestRequestManager.getInstance().addRequest(request, this);
    }

    @Override
    protected void onDestroy() {
        RequestManager.onDestory(this);
        super.onDestroy();
    }
}
