package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommand;
import com.taltevo.rest.pay.controller.ConfirmPwdPaymentRestResponse;

/**
 * Confirms a password payment with the user's pay password. Sent to the pay server's /user/confirmPwdPayment.
 */
public class ConfirmPwdPaymentRequest extends RestRequestBase {

    public ConfirmPwdPaymentRequest(Context context, RequestConfrimPwdPaymentCommand command) {
        super(context, command);
        // Always the pay server path; unlike the order requests, this one takes no per-order url
        // to use instead.
        setOriginApi(PayServer.url("/user/confirmPwdPayment"));
        setResponseClazz(ConfirmPwdPaymentRestResponse.class);
    }
}
