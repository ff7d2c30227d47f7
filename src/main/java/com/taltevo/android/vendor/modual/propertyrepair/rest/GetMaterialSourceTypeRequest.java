package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeRestResponse;

/**
 * Where the goods of a repair cost list come from: typed in freely or picked from a warehouse.
 */
public class GetMaterialSourceTypeRequest extends RestRequestBase {

    /**
     * A callback of this request may cast the reply to GetMaterialSourceTypeRestResponse, the type
     * set here for parsing.
     */
    public GetMaterialSourceTypeRequest(Context context, GetMaterialSourceTypeCommand command) {
        super(context, command);
        setApi("/pmtask/getMaterialSourceType");
        setResponseClazz(GetMaterialSourceTypeRestResponse.class);
    }
}
