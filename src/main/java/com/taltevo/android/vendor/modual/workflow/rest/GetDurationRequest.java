package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.GetDurationParamCommand;
import com.taltevo.rest.contract.contract.GetDurationRestResponse;

/**
 * Duration figures of a contract up to the given end day, shown with a settlement case.
 */
public class GetDurationRequest extends RestRequestBase {

    /**
     * Callbacks may cast the response to GetDurationRestResponse, the class registered here.
     */
    public GetDurationRequest(Context context, GetDurationParamCommand command) {
        super(context, command);
        setApi("/contract/getDuration");
        setResponseClazz(GetDurationRestResponse.class);
    }
}
