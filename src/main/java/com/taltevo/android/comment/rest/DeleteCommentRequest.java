package com.taltevo.android.comment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.DeleteCommentCommand;
import com.taltevo.rest.RestResponseBase;

/**
 * Deletes one of the user's own comments (/comment/deleteComment).
 */
public class DeleteCommentRequest extends RestRequestBase {

    public DeleteCommentRequest(Context context, DeleteCommentCommand cmd) {
        super(context, cmd);
        setApi("/comment/deleteComment");
        // Only the base response type is expected, since the reply carries no data beyond its
        // status.
        setResponseClazz(RestResponseBase.class);
    }
}
