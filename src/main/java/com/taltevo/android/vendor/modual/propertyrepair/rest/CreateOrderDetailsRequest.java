package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CreateOrderDetailsCommand;

/**
 * Creates the cost list of a repair task (service fee and goods) the first time it is confirmed.
 * The reply carries no body the caller reads.
 */
public class CreateOrderDetailsRequest extends RestRequestBase {

    public CreateOrderDetailsRequest(Context context, CreateOrderDetailsCommand command) {
        super(context, command);
        setApi("/pmtask/createOrderDetails");
        // The base reply type is enough; the caller only learns whether the cost list was created.
        setResponseClazz(RestResponseBase.class);
    }
}
