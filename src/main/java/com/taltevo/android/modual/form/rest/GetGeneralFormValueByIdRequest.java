package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;

/**
 * Loads one filled-in form value (/generalFormV2/getGeneralFormValueById).
 */
public class GetGeneralFormValueByIdRequest extends RestRequestBase {

    public GetGeneralFormValueByIdRequest(Context context, GetGeneralFormValueByIdCommand cmd) {
        super(context, cmd);
        // Loads one filled-in value by its id; a filled-in form, not its blank template.
        setApi("/generalFormV2/getGeneralFormValueById");
        // The reply is parsed into GetGeneralFormValueByIdRestResponse, which must match the
        // endpoint.
        setResponseClazz(GetGeneralFormValueByIdRestResponse.class);
    }
}
