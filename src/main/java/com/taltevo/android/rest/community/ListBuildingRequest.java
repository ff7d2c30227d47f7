package com.taltevo.android.rest.community;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingsRestResponse;

/**
 * Request: list building (/community/listBuilding); the reply is a ListBuildingsRestResponse.
 */
public class ListBuildingRequest extends RestRequestBase {

    public ListBuildingRequest(Context context, ListBuildingCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/community/listBuilding");
        // Singular path, plural reply class; the reply is parsed into ListBuildingsRestResponse.
        setResponseClazz(ListBuildingsRestResponse.class);
    }
}
