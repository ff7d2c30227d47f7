package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;

/**
 * Asks whether an order is paid. The order's own url is used when it is absolute; otherwise the pay server's /order/queryOrderPaymentStatus.
 */
public class QueryOrderPaymentStatusRequest extends RestRequestBase {

    public QueryOrderPaymentStatusRequest(Context context, String uri, QueryOrderPaymentStatusCommand command) {
        super(context, command);
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            setOriginApi(uri);
        } else {
            setOriginApi(PayServer.url("/order/queryOrderPaymentStatus"));
        }
        setResponseClazz(QueryOrderPaymentStatusRestResponse.class);
    }
}
