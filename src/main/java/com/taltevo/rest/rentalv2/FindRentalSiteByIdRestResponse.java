package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose body is a single RentalSiteDTO under response, not a page of sites.
 */
public class FindRentalSiteByIdRestResponse extends RestResponseBase {
    private RentalSiteDTO response;

    public RentalSiteDTO getResponse() {
        return response;
    }

    public void setResponse(RentalSiteDTO response) {
        this.response = response;
    }
}
