package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdCommand;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdRestResponse;

/**
 * The material categories of a warehouse.
 */
public class ListCategoriesByWarehouseIdRequest extends RestRequestBase {

    /**
     * Sends the command to this path; callers cast the reply to
     * ListCategoriesByWarehouseIdRestResponse, the class set as the response type.
     */
    public ListCategoriesByWarehouseIdRequest(Context context, ListCategoriesByWarehouseIdCommand command) {
        super(context, command);
        setApi("/warehouse/listCategoriesByWarehouseId");
        setResponseClazz(ListCategoriesByWarehouseIdRestResponse.class);
    }
}
