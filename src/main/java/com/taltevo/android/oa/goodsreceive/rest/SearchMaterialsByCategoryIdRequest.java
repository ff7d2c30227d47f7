package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryCommand;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryIdRestResponse;

/**
 * One page of the materials of a warehouse category, optionally filtered by keyword.
 */
public class SearchMaterialsByCategoryIdRequest extends RestRequestBase {

    /**
     * Sends the command to this path; callers cast the reply to
     * SearchMaterialsByCategoryIdRestResponse, which holds one page of materials.
     */
    public SearchMaterialsByCategoryIdRequest(Context context, SearchMaterialsByCategoryCommand command) {
        super(context, command);
        setApi("/warehouse/searchMaterialsByCategoryId");
        setResponseClazz(SearchMaterialsByCategoryIdRestResponse.class);
    }
}
