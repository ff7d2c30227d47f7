package com.taltevo.android.modual.activity.rest;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /activity/listActivityAttachments: the status comes from RestResponseBase and the body
 * from response.
 */
public class ListActivityAttachmentsRestResponse extends RestResponseBase {
    private ListActivityAttachmentsResponse response;

    public ListActivityAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityAttachmentsResponse response) {
        this.response = response;
    }
}
