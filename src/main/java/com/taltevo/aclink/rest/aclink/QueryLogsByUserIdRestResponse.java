package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class QueryLogsByUserIdRestResponse extends RestResponseBase {
    /**
     * The declared type of this field decides what the payload is parsed into.
     */
    private QueryLogsByUserIdResponse response;

    public QueryLogsByUserIdResponse getResponse() {
        return response;
    }

    public void setResponse(QueryLogsByUserIdResponse response) {
        this.response = response;
    }
}
