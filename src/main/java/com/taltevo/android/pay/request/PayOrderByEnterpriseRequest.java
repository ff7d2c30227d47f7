package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.promotion.order.PayOrderByEnterpriseCommand;
import com.taltevo.rest.promotion.order.controller.PayOrderByEnterpriseRestResponse;

/**
 * Pays an order from a business account. The order's own url is used when it is absolute; otherwise the pay server's /order/payOrderByEnterprise.
 */
public class PayOrderByEnterpriseRequest extends RestRequestBase {

    public PayOrderByEnterpriseRequest(Context context, String uri, PayOrderByEnterpriseCommand command) {
        super(context, command);
        // Only an absolute http or https url is used as given; a null, empty or relative uri falls
        // back to the pay server path.
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            setOriginApi(uri);
        } else {
            setOriginApi(PayServer.url("/order/payOrderByEnterprise"));
        }
        setResponseClazz(PayOrderByEnterpriseRestResponse.class);
    }
}
