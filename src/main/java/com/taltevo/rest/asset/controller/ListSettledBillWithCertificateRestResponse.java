/*
 * Wraps a ListBillsResponse from the bill package as the payload on top of RestResponseBase; it is
 * null until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsResponse;

public class ListSettledBillWithCertificateRestResponse extends RestResponseBase {

    private ListBillsResponse response;

    public ListSettledBillWithCertificateRestResponse() {

    }

    public ListBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBillsResponse response) {
        this.response = response;
    }
}
