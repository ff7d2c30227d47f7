/*
 * Wraps a list of ListStandardPricesDTO as the payload on top of RestResponseBase; the list is
 * null, not empty, until setResponse stores a reference.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListStandardPricesDTO;

import java.util.List;

public class ListStandardPricesRestResponse extends RestResponseBase {

    private List<ListStandardPricesDTO> response;

    public ListStandardPricesRestResponse() {

    }

    public List<ListStandardPricesDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListStandardPricesDTO> response) {
        this.response = response;
    }
}
