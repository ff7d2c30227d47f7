/*
 * Wraps the newest customer tracking entry in the common REST response base, with the entry typed
 * as an opportunity tracking DTO.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.opportunity.OpportunityTrackingDTO;

public class GetNewestCrmCustomerTrackingRestResponse extends RestResponseBase {

    private OpportunityTrackingDTO response;

    public GetNewestCrmCustomerTrackingRestResponse() {
    }

    public OpportunityTrackingDTO getResponse() {
        return response;
    }

    public void setResponse(OpportunityTrackingDTO response) {
        this.response = response;
    }


}
