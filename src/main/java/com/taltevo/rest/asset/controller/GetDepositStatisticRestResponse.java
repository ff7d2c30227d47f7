/*
 * Wraps a DepositStatisticDTO as the payload on top of RestResponseBase; the payload is null after
 * construction until setResponse is called.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.DepositStatisticDTO;

public class GetDepositStatisticRestResponse extends RestResponseBase {

    private DepositStatisticDTO response;

    public GetDepositStatisticRestResponse() {

    }

    public DepositStatisticDTO getResponse() {
        return response;
    }

    public void setResponse(DepositStatisticDTO response) {
        this.response = response;
    }
}
