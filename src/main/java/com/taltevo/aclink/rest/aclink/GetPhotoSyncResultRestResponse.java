package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for /aclink/getPhotoSyncResult; its payload is GetPhotoSyncResultResponse.
 */
public class GetPhotoSyncResultRestResponse extends RestResponseBase {
    private GetPhotoSyncResultResponse response;

    public GetPhotoSyncResultResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoSyncResultResponse response) {
        this.response = response;
    }
}
