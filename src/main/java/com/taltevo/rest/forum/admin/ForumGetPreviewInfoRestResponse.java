package com.taltevo.rest.forum.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.GetPreviewInfoResponse;

/**
 * Admin-package wrapper whose payload type, GetPreviewInfoResponse, lives in the forum package.
 */
public class ForumGetPreviewInfoRestResponse extends RestResponseBase {
    private GetPreviewInfoResponse response;

    public GetPreviewInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetPreviewInfoResponse response) {
        this.response = response;
    }
}
