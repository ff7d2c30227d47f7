package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesRestResponse;

/**
 * Submits the values of a form (/generalFormV2/postGeneralFormValues).
 */
public class PostGeneralFormValuesRequest extends RestRequestBase {

    public PostGeneralFormValuesRequest(Context context, PostGeneralFormValuesCommand cmd) {
        super(context, cmd);
        // A final submission, as opposed to PostGeneralFormDraftValuesRequest, which keeps a
        // draft.
        setApi("/generalFormV2/postGeneralFormValues");
        setResponseClazz(PostGeneralFormValuesRestResponse.class);
    }
}
