package com.taltevo.android.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockResponse;

/**
 * The reply of PunchClockRequest.
 */
public class PunchClockRestResponse extends RestResponseBase {
    /**
     * The payload. It stays null until set, so check it before use.
     */
    private PunchClockResponse response;

    public PunchClockResponse getResponse() {
        return response;
    }

    public void setResponse(PunchClockResponse response) {
        this.response = response;
    }
}
