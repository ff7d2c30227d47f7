package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.GetGeneralFormDraftValueCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormByIdWithBusinessDataRestResponse;

/**
 * Loads a form's fields, with any draft value and business data filled in (/generalFormV2/getGeneralFormByIdWithBusinessData).
 */
public class GetGeneralFormByIdRequest extends RestRequestBase {

    /**
     * Takes the draft-value command, but posts to the WithBusinessData endpoint and parses that
     * reply.
     */
    public GetGeneralFormByIdRequest(Context context, GetGeneralFormDraftValueCommand cmd) {
        super(context, cmd);
        setApi("/generalFormV2/getGeneralFormByIdWithBusinessData");
        setResponseClazz(GetGeneralFormByIdWithBusinessDataRestResponse.class);
    }
}
