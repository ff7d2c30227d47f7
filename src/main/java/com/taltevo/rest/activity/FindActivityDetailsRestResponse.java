package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose payload is an ActivityListResponse. It is null until set.
 */
public class FindActivityDetailsRestResponse extends RestResponseBase {
    private ActivityListResponse response;

    public ActivityListResponse getResponse() {
        return response;
    }

    public void setResponse(ActivityListResponse response) {
        this.response = response;
    }
}
