package com.taltevo.android.volley.vendor.response;

import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;

/**
 * The reply to an upload: the uploaded file's uri and url.
 */
public class UploadRestResponse extends RestResponseBase {
    /**
     * Gson fills this by field name, so the JSON key must be "response".
     */
    private UploadedUri response;

    public UploadedUri getResponse() {
        return response;
    }

    public void setResponse(UploadedUri response) {
        this.response = response;
    }
}
