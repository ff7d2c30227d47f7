package com.taltevo.android.rest.namespace;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;

/**
 * Request: get namespace detail (/namespace/getNamespaceDetail); the reply carries no payload the callers read.
 */
public class GetNamespaceDetailRequest extends RestRequestBase {

    public GetNamespaceDetailRequest(Context context, GetNamespaceDetailCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // Only the path is set; no reply class is registered for this endpoint.
        setApi("/namespace/getNamespaceDetail");
    }
}
