package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;

/**
 * Request: list groups by namespace id (/group/listGroupsByNamespaceId); the reply is a ListGroupsByNamespaceIdRestResponse.
 */
public class ListGroupsByNamespaceIdRequest extends RestRequestBase {

    public ListGroupsByNamespaceIdRequest(Context context, ListGroupsByNamespaceIdCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/listGroupsByNamespaceId");
        // The reply is parsed into ListGroupsByNamespaceIdRestResponse; it must match what the
        // endpoint returns.
        setResponseClazz(ListGroupsByNamespaceIdRestResponse.class);
    }
}
