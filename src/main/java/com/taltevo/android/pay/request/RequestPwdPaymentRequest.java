package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.user.RequestpwdPaymentCommand;
import com.taltevo.rest.pay.controller.RequestPwdPaymentRestResponse;

/**
 * Starts a password payment of an order; the reply carries the timestamp the password confirmation signs. Sent to the pay server's /user/requestPwdPayment.
 */
public class RequestPwdPaymentRequest extends RestRequestBase {

    public RequestPwdPaymentRequest(Context context, RequestpwdPaymentCommand command) {
        super(context, command);
        // Fixed pay server path. This starts the flow that ConfirmPwdPaymentRequest finishes with
        // the timestamp from this reply.
        setOriginApi(PayServer.url("/user/requestPwdPayment"));
        setResponseClazz(RequestPwdPaymentRestResponse.class);
    }
}
