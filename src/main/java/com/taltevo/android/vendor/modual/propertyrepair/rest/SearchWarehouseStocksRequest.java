package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchWarehouseStocksCommand;
import com.taltevo.rest.warehouse.SearchWarehouseStocksRestResponse;

/**
 * The stock of one warehouse, optionally narrowed by material name.
 */
public class SearchWarehouseStocksRequest extends RestRequestBase {

    public SearchWarehouseStocksRequest(Context context, SearchWarehouseStocksCommand command) {
        super(context, command);
        setApi("/warehouse/searchWarehouseStocks");
        // A callback of this request may cast the reply to SearchWarehouseStocksRestResponse, the
        // type set here for parsing.
        setResponseClazz(SearchWarehouseStocksRestResponse.class);
    }
}
