package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SetFacialRecognitionPhotoRestResponse extends RestResponseBase {
    /**
     * The payload is parsed into this field's declared type; keep it matching the reply.
     */
    private SetFacialRecognitionPhotoResponse response;

    public SetFacialRecognitionPhotoResponse getResponse() {
        return response;
    }

    public void setResponse(SetFacialRecognitionPhotoResponse response) {
        this.response = response;
    }
}
