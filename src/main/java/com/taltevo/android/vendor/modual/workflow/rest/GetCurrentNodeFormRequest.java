package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetCurrentNodeFormFieldsCommand;
import com.taltevo.rest.flow.GetCurrentNodeFormRestResponse;

/**
 * The form that the current node of a flow case asks its processor to fill in.
 */
public class GetCurrentNodeFormRequest extends RestRequestBase {

    /**
     * The response handed to the callback is a GetCurrentNodeFormRestResponse, as set here.
     */
    public GetCurrentNodeFormRequest(Context context, GetCurrentNodeFormFieldsCommand command) {
        super(context, command);
        setApi("/flow/getCurrentNodeForm");
        setResponseClazz(GetCurrentNodeFormRestResponse.class);
    }
}
