/*
 * Wraps a DepositSettlementDetailDTO as the payload on top of RestResponseBase; the empty
 * constructor leaves the payload null until setResponse stores one.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.DepositSettlementDetailDTO;

public class GetDepositSettlementDetailRestResponse extends RestResponseBase {

    private DepositSettlementDetailDTO response;

    public GetDepositSettlementDetailRestResponse() {

    }

    public DepositSettlementDetailDTO getResponse() {
        return response;
    }

    public void setResponse(DepositSettlementDetailDTO response) {
        this.response = response;
    }
}
