/*
 * Wraps a DepositInfoDTO as the payload on top of RestResponseBase; it is null after the empty
 * constructor until setResponse sets it.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.DepositInfoDTO;

public class GetDepositDetailRestResponse extends RestResponseBase {

    private DepositInfoDTO response;

    public GetDepositDetailRestResponse() {

    }

    public DepositInfoDTO getResponse() {
        return response;
    }

    public void setResponse(DepositInfoDTO response) {
        this.response = response;
    }
}
