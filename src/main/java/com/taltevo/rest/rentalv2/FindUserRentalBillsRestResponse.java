package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for a bills page. Its body type is FindRentalBillsCommandResponse despite the User in
 * this class name.
 */
public class FindUserRentalBillsRestResponse extends RestResponseBase {
    private FindRentalBillsCommandResponse response;

    public FindRentalBillsCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalBillsCommandResponse response) {
        this.response = response;
    }
}
