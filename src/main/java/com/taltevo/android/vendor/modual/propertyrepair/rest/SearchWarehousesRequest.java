package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchWarehousesCommand;
import com.taltevo.rest.warehouse.SearchWarehousesRestResponse;

/**
 * The warehouses of an owner in the current community.
 */
public class SearchWarehousesRequest extends RestRequestBase {

    public SearchWarehousesRequest(Context context, SearchWarehousesCommand command) {
        super(context, command);
        setApi("/warehouse/searchWarehouses");
        // A callback of this request may cast the reply to SearchWarehousesRestResponse, the type
        // set here.
        setResponseClazz(SearchWarehousesRestResponse.class);
    }
}
