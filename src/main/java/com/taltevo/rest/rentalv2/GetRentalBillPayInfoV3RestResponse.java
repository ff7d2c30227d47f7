package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Same purpose as GetRentalBillPayInfoRestResponse, but the body is AddRentalBillItemV3Response
 * instead of CommonOrderDTO.
 */
public class GetRentalBillPayInfoV3RestResponse extends RestResponseBase {
    private AddRentalBillItemV3Response response;

    public AddRentalBillItemV3Response getResponse() {
        return response;
    }

    public void setResponse(AddRentalBillItemV3Response response) {
        this.response = response;
    }
}
