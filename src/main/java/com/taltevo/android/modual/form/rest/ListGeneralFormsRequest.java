package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.ListGeneralFormsCommand;
import com.taltevo.rest.generalformv2.admin.GeneralFormV2ListGeneralFormsRestResponse;

/**
 * Lists the forms of a module (/generalFormV2/listGeneralForms).
 */
public class ListGeneralFormsRequest extends RestRequestBase {

    public ListGeneralFormsRequest(Context context, ListGeneralFormsCommand cmd) {
        super(context, cmd);
        setApi("/generalFormV2/listGeneralForms");
        // The reply type lives in the admin package, not beside the other app-side reply types.
        setResponseClazz(GeneralFormV2ListGeneralFormsRestResponse.class);
    }
}
