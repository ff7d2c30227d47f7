package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;

/**
 * The cost list (service fee and goods) of a repair task.
 */
public class GetOrderDetailsRequest extends RestRequestBase {

    public GetOrderDetailsRequest(Context context, GetOrderDetailsCommand command) {
        super(context, command);
        setApi("/pmtask/getOrderDetails");
        // A callback of this request may cast the reply to GetOrderDetailsRestResponse, the type
        // set here.
        setResponseClazz(GetOrderDetailsRestResponse.class);
    }
}
