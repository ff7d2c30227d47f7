package com.taltevo.android.rest.forum;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListForumServiceTypesCommand;

/**
 * Request: list forum service types (/forum/listForumServiceTypes); the reply carries no payload the callers read.
 */
public class ListForumServiceTypesRequest extends RestRequestBase {

    public ListForumServiceTypesRequest(Context context, ListForumServiceTypesCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // Although this lists data, no response class is set, so the reply is not parsed here.
        setApi("/forum/listForumServiceTypes");
    }
}
