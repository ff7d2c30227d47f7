package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose payload is GetDoorOpenStatisticsResponse; getResponse stays null until a value is
 * set.
 */
public class GetDoorOpenStatisticsRestResponse extends RestResponseBase {
    private GetDoorOpenStatisticsResponse response;

    public GetDoorOpenStatisticsResponse getResponse() {
        return response;
    }

    public void setResponse(GetDoorOpenStatisticsResponse response) {
        this.response = response;
    }
}
