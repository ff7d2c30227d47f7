package com.taltevo.android.comment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.AddCommentRestResponse;

/**
 * Posts a new comment (/comment/addComment); the reply is the stored comment.
 */
public class AddCommentRequest extends RestRequestBase {

    public AddCommentRequest(Context context, AddCommentCommand cmd) {
        super(context, cmd);
        setApi("/comment/addComment");
        // Callers receive the reply as AddCommentRestResponse, so this class and the path change
        // together.
        setResponseClazz(AddCommentRestResponse.class);
    }
}
