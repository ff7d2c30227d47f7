package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListBroadcastsCommand;
import com.taltevo.rest.group.ListBroadcastsRestResponse;

/**
 * Request: list broadcasts (/group/listBroadcasts); the reply is a ListBroadcastsRestResponse.
 */
public class ListBroadcastsRequest extends RestRequestBase {

    public ListBroadcastsRequest(Context context, ListBroadcastsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/listBroadcasts");
        // The reply is parsed into ListBroadcastsRestResponse; it must match the endpoint.
        setResponseClazz(ListBroadcastsRestResponse.class);
    }
}
