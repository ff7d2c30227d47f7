package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorListLabelsRestResponse extends RestResponseBase {
    /**
     * Reuses ListCameraLabelResponse from the parent package as its typed payload.
     */
    private ListCameraLabelResponse response;

    public ListCameraLabelResponse getResponse() {
        return response;
    }

    public void setResponse(ListCameraLabelResponse response) {
        this.response = response;
    }
}
