/*
 * Response envelope built on RestResponseBase whose payload is a list of opportunity step log
 * entries.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SyncOpportunityIndexRestResponse extends RestResponseBase {
    private List<OpportunityStepLogDTO> response;

    public List<OpportunityStepLogDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OpportunityStepLogDTO> response) {
        this.response = response;
    }
}
