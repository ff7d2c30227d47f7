package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps the plain count payload, which is separate from the group-by-deadline response.
 */
public class CountGeneralTasksRestResponse extends RestResponseBase {
    private CountGeneralTasksResponse response;

    public CountGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksResponse response) {
        this.response = response;
    }
}
