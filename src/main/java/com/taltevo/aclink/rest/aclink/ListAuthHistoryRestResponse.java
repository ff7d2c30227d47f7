package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * The only thing this adds to RestResponseBase is the typed ListAuthHistoryResponse payload.
 */
public class ListAuthHistoryRestResponse extends RestResponseBase {
    private ListAuthHistoryResponse response;

    public ListAuthHistoryResponse getResponse() {
        return response;
    }

    public void setResponse(ListAuthHistoryResponse response) {
        this.response = response;
    }
}
