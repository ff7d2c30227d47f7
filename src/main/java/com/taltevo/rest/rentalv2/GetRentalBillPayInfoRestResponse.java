package com.taltevo.rest.rentalv2;

import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.RestResponseBase;

/**
 * The body is a CommonOrderDTO from the order package, not a rental-specific type.
 */
public class GetRentalBillPayInfoRestResponse extends RestResponseBase {
    private CommonOrderDTO response;

    public CommonOrderDTO getResponse() {
        return response;
    }

    public void setResponse(CommonOrderDTO response) {
        this.response = response;
    }
}
