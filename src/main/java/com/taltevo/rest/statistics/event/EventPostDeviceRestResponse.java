package com.taltevo.rest.statistics.event;

import com.taltevo.rest.RestResponseBase;

public class EventPostDeviceRestResponse extends RestResponseBase {
    /**
     * Payload typed as StatPostDeviceResponse, added to what RestResponseBase carries.
     */
    private StatPostDeviceResponse response;

    public StatPostDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(StatPostDeviceResponse response) {
        this.response = response;
    }
}
