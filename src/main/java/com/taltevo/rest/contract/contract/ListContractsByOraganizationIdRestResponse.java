package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsResponse;

/**
 * Wraps ListContractsResponse, so the contracts sit one level below response.
 */
public class ListContractsByOraganizationIdRestResponse extends RestResponseBase {
    private ListContractsResponse response;

    public ListContractsResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractsResponse response) {
        this.response = response;
    }
}
