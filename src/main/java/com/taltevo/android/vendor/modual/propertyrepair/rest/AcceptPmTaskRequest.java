package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.AcceptPmTaskCommand;

/**
 * Accepts a finished repair task with a rating; the reply carries no body the caller reads.
 */
public class AcceptPmTaskRequest extends RestRequestBase {

    public AcceptPmTaskRequest(Context context, AcceptPmTaskCommand command) {
        super(context, command);
        setApi("/pmtask/acceptTask");
        // The base reply type is enough, because the caller only learns whether the call
        // succeeded.
        setResponseClazz(RestResponseBase.class);
    }
}
