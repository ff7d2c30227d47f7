package com.taltevo.android.comment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsRestResponse;

/**
 * Lists one page of comments under an owner token (/comment/listComments).
 */
public class ListCommentsRequest extends RestRequestBase {

    public ListCommentsRequest(Context context, ListCommentsCommand cmd) {
        super(context, cmd);
        setApi("/comment/listComments");
        // The reply, typed as ListCommentsRestResponse, holds the page that the command asked for.
        setResponseClazz(ListCommentsRestResponse.class);
    }
}
