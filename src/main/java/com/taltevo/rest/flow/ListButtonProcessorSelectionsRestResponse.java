package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response holds the selection list object, not a bare list.
 */
public class ListButtonProcessorSelectionsRestResponse extends RestResponseBase {
    private ListFlowUserSelectionResponse response;

    public ListFlowUserSelectionResponse getResponse() {
        return response;
    }

    public void setResponse(ListFlowUserSelectionResponse response) {
        this.response = response;
    }
}
