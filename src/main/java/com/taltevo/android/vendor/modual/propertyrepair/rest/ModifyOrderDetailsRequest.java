package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CreateOrderDetailsCommand;

/**
 * Replaces the cost list of a repair task when the fee is modified; it takes the same command as the creation.
 * The reply carries no body the caller reads.
 */
public class ModifyOrderDetailsRequest extends RestRequestBase {

    public ModifyOrderDetailsRequest(Context context, CreateOrderDetailsCommand command) {
        super(context, command);
        setApi("/pmtask/modifyOrderDetails");
        // Only the base response type is set, so a callback learns success or failure but gets no
        // typed body.
        setResponseClazz(RestResponseBase.class);
    }
}
