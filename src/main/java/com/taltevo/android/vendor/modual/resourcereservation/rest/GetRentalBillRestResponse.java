package com.taltevo.android.vendor.modual.resourcereservation.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.util.StringHelper;

/**
 * Reply of /rental/getRentalBill.
 */
public class GetRentalBillRestResponse extends RestResponseBase {
    /**
     * The bill stays null until set, so readers should check it before use.
     */
    private RentalBillDTO response;

    public RentalBillDTO getResponse() {
        return response;
    }

    public void setResponse(RentalBillDTO response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
