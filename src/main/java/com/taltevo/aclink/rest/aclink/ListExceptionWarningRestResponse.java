package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListExceptionWarningResponse payload.
 */
public class ListExceptionWarningRestResponse extends RestResponseBase {
    private ListExceptionWarningResponse response;

    public ListExceptionWarningResponse getResponse() {
        return response;
    }

    public void setResponse(ListExceptionWarningResponse response) {
        this.response = response;
    }
}
