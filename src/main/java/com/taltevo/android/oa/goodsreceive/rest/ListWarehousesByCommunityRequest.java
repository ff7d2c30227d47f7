package com.taltevo.android.oa.goodsreceive.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityCommand;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityRestResponse;

/**
 * The warehouses of a community the user can take goods from.
 */
public class ListWarehousesByCommunityRequest extends RestRequestBase {

    /**
     * Sends the command to this path; callers cast the reply to
     * ListWarehousesByCommunityRestResponse, the class set as the response type.
     */
    public ListWarehousesByCommunityRequest(Context context, ListWarehousesByCommunityCommand command) {
        super(context, command);
        setApi("/warehouse/listWarehousesByCommunity");
        setResponseClazz(ListWarehousesByCommunityRestResponse.class);
    }
}
