package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;

/**
 * Commits an order for payment with the chosen method; the reply carries what the payment needs next (third-party pay info or a verification step). The order's own url is used when it is absolute; otherwise the pay server's /order/payOrder.
 */
public class PayOrderRequest extends RestRequestBase {

    public PayOrderRequest(Context context, String uri, PayOrderCommand command) {
        super(context, command);
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            setOriginApi(uri);
        } else {
            setOriginApi(PayServer.url("/order/payOrder"));
        }
        setResponseClazz(PayOrderRestResponse.class);
    }
}
