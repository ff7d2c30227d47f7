package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormCommand;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormRestResponse;

/**
 * Moves a filled-in value to the newest version of its form (/generalFormV2/replaceGeneralForm).
 */
public class ReplaceGeneralFormRequest extends RestRequestBase {

    public ReplaceGeneralFormRequest(Context context, ReplaceGeneralFormCommand cmd) {
        super(context, cmd);
        // Moves an existing filled-in value onto the newest version of its form.
        setApi("/generalFormV2/replaceGeneralForm");
        // The reply is parsed into ReplaceGeneralFormRestResponse.
        setResponseClazz(ReplaceGeneralFormRestResponse.class);
    }
}
