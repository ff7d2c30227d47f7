package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.CreatePmTaskOrderCommand;
import com.taltevo.rest.pmtask.PayBillsRestResponse;

/**
 * Creates the payment order of a repair task's confirmed fee; the response holds the pre-order to pay.
 */
public class PayBillsRequest extends RestRequestBase {

    public PayBillsRequest(Context context, CreatePmTaskOrderCommand command) {
        super(context, command);
        setApi("/pmtask/payBills");
        // A callback casts the reply to PayBillsRestResponse, the type set here, to reach the
        // pre-order.
        setResponseClazz(PayBillsRestResponse.class);
    }
}
