package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose body is a ListRentalOrdersResponse under response.
 */
public class ListRentalOrdersRestResponse extends RestResponseBase {
    private ListRentalOrdersResponse response;

    public ListRentalOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentalOrdersResponse response) {
        this.response = response;
    }
}
