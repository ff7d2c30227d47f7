package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesRestResponse;

/**
 * Saves the values of a form as a draft (/generalFormV2/postGeneralFormDraftValues).
 */
public class PostGeneralFormDraftValuesRequest extends RestRequestBase {

    public PostGeneralFormDraftValuesRequest(Context context, PostGeneralFormDraftValuesCommand cmd) {
        super(context, cmd);
        // Saves values without submitting them; for a final submission use
        // PostGeneralFormValuesRequest.
        setApi("/generalFormV2/postGeneralFormDraftValues");
        // The reply is parsed into PostGeneralFormDraftValuesRestResponse.
        setResponseClazz(PostGeneralFormDraftValuesRestResponse.class);
    }
}
