package com.taltevo.aclink.rest.aclink;

import com.google.gson.JsonElement;
import com.taltevo.rest.RestResponseBase;

/**
 * Local servers of an organisation; nothing in the app reads them, so the payload is kept as
 * parsed JSON.
 */
public class ListLocalServerByOrgRestResponse extends RestResponseBase {
    /**
     * No type is fixed here, so check the element's kind before reading it. The field may also be
     * null.
     */
    private JsonElement response;

    public JsonElement getResponse() {
        return response;
    }

    public void setResponse(JsonElement response) {
        this.response = response;
    }
}
