package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.order.ClientConfirmOrderCommand;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;

/**
 * Confirms an order's payment with the verification code sent to the user. The order's own url is used when it is absolute; otherwise the pay server's /order/clientConfirmOrder.
 */
public class VerifyCodeConfirmOrderRequest extends RestRequestBase {

    public VerifyCodeConfirmOrderRequest(Context context, String uri, ClientConfirmOrderCommand command) {
        super(context, command);
        // Same rule as the other order requests: the order's absolute http(s) url wins. Anything
        // else, null included, goes to /order/clientConfirmOrder.
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            setOriginApi(uri);
        } else {
            setOriginApi(PayServer.url("/order/clientConfirmOrder"));
        }
        setResponseClazz(ClientConfirmOrderRestResponse.class);
    }
}
