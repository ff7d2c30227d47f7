package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the apartments of a building (/address/listApartmentsByBuildingName).
 */
public class ListApartmentsByBuildingNameRequest extends RestRequestBase {

    public ListApartmentsByBuildingNameRequest(Context context, ListApartmentsByBuildingNameCommand cmd) {
        super(context, cmd);
        // Sends ListApartmentsByBuildingNameCommand; the reply is parsed into the matching
        // RestResponse.
        setApi("/address/listApartmentsByBuildingName");
        setResponseClazz(ListApartmentsByBuildingNameRestResponse.class);
    }
}
