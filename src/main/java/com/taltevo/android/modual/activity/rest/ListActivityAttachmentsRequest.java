package com.taltevo.android.modual.activity.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * The files attached to an activity (/activity/listActivityAttachments).
 */
public class ListActivityAttachmentsRequest extends RestRequestBase {

    public ListActivityAttachmentsRequest(Context context, ActivityIdCommand cmd) {
        super(context, cmd);
        setApi("/activity/listActivityAttachments");
        // The reply is parsed into ListActivityAttachmentsRestResponse, whose response holds the
        // attachments.
        setResponseClazz(ListActivityAttachmentsRestResponse.class);
    }
}
