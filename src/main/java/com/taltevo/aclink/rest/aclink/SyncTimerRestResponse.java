package com.taltevo.aclink.rest.aclink;

import com.google.gson.JsonElement;
import com.taltevo.rest.RestResponseBase;

/**
 * Result of a door timer sync; nothing in the app reads it, so the payload is kept as
 * parsed JSON.
 */
public class SyncTimerRestResponse extends RestResponseBase {
    /**
     * JsonElement accepts any JSON value, object, array or null, without needing a matching class.
     */
    private JsonElement response;

    public JsonElement getResponse() {
        return response;
    }

    public void setResponse(JsonElement response) {
        this.response = response;
    }
}
