package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.DurationParamDTO;

/**
 * Carries one DurationParamDTO in response. It is null until set.
 */
public class GetDurationRestResponse extends RestResponseBase {
    private DurationParamDTO response;

    public DurationParamDTO getResponse() {
        return response;
    }

    public void setResponse(DurationParamDTO response) {
        this.response = response;
    }
}
