package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListCurrentVideoResponse payload.
 */
public class ListCurrentVideoRestResponse extends RestResponseBase {
    private ListCurrentVideoResponse response;

    public ListCurrentVideoResponse getResponse() {
        return response;
    }

    public void setResponse(ListCurrentVideoResponse response) {
        this.response = response;
    }
}
