package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitCommand;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitRestResponse;

/**
 * Asks whether the user may still submit this form (submission limit) (/generalFormV2/checkGeneralFormLimit).
 */
public class CheckGeneralFormLimitRequest extends RestRequestBase {

    public CheckGeneralFormLimitRequest(Context context, CheckGeneralFormLimitCommand cmd) {
        super(context, cmd);
        // The relative path of the submission-limit check; this call sends the
        // CheckGeneralFormLimitCommand passed in.
        setApi("/generalFormV2/checkGeneralFormLimit");
        // The reply is parsed into this class, so it must match what the endpoint returns.
        setResponseClazz(CheckGeneralFormLimitRestResponse.class);
    }
}
