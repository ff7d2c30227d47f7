package com.taltevo.android.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Starts an Alipay payment and delivers its result string to the handler as message what=1
 * (SDK_PAY_FLAG of the pay screens), the way the Alipay SDK does.
 *
 * The Alipay SDK is not part of this build, so nothing is paid: every payment answers
 * resultStatus 4000 ("failed"). Only a test's own call to setResultForTest changes the answer of
 * later payments.
 */
public class AliPayUtils {

    public static final int SDK_PAY_FLAG = 1;
    public static final String RESULT_NOT_PAID = "resultStatus={4000};memo={Alipay is not available};result={}";

    /**
     * Volatile, so a value set on a test thread is seen by the thread starting the payment.
     */
    private static volatile String sResult = RESULT_NOT_PAID;

    /**
     * For tests only: the raw result string later payments answer with (null restores "not
     * paid").
     */
    public static void setResultForTest(String rawResult) {
        sResult = rawResult == null ? RESULT_NOT_PAID : rawResult;
    }

    /**
     * Pays the signed order info; the result arrives on the handler's thread, like the SDK's.
     */
    public static void pay(final Activity activity, final String orderInfo, final Handler handler) {
        // Read before the thread starts, so a later setResultForTest does not change a payment
        // already under way.
        final String result = sResult;
        // Answers from another thread, as the SDK does. The handler brings the message back to its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The message's obj is the raw result string. Parse it with PayResult.
                Message msg = Message.obtain(handler, SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }, "alipay").start();
    }
}
