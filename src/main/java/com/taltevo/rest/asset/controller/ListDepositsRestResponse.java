/*
 * Wraps a ListDepositsResponse as the payload on top of RestResponseBase; the empty constructor
 * leaves the payload null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListDepositsResponse;

public class ListDepositsRestResponse extends RestResponseBase {

    private ListDepositsResponse response;

    public ListDepositsRestResponse() {

    }

    public ListDepositsResponse getResponse() {
        return response;
    }

    public void setResponse(ListDepositsResponse response) {
        this.response = response;
    }
}
