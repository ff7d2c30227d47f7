package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

/**
 * Request: list public groups (/group/listPublicGroups); the reply is a ListPublicGroupsRestResponse.
 */
public class ListPublicGroupsRequest extends RestRequestBase {

    public ListPublicGroupsRequest(Context context, ListPublicGroupCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // Endpoint and reply type are fixed in init(), so every instance hits the same path
        // whatever command it carries.
        setApi("/group/listPublicGroups");
        setResponseClazz(ListPublicGroupsRestResponse.class);
    }
}
