package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload type name starts lower-case and, being public, must match its file name.
 */
public class EntryListLeaseProjectsRestResponse extends RestResponseBase {
    private listLeaseProjectsResponse response;

    public listLeaseProjectsResponse getResponse() {
        return response;
    }

    public void setResponse(listLeaseProjectsResponse response) {
        this.response = response;
    }
}
