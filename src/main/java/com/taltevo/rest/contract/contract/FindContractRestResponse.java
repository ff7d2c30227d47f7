package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

/**
 * Returns a ContractDetailDTO, not a ContractDTO, in response. It is null until set.
 */
public class FindContractRestResponse extends RestResponseBase {
    private ContractDetailDTO response;

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
