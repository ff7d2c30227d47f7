package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response carries the subject's text and image list.
 */
public class GetFlowSubjectByIdRestResponse extends RestResponseBase {
    private FlowSubjectDTO response;

    public FlowSubjectDTO getResponse() {
        return response;
    }

    public void setResponse(FlowSubjectDTO response) {
        this.response = response;
    }
}
