package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for /aclink/faceRecStatic, holding a FaceRecStaticResponse payload.
 */
public class GetFaceRecStatisticsRestResponse extends RestResponseBase {
    private FaceRecStaticResponse response;

    public FaceRecStaticResponse getResponse() {
        return response;
    }

    public void setResponse(FaceRecStaticResponse response) {
        this.response = response;
    }
}
