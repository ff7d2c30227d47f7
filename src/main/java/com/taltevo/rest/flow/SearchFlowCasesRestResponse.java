package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response holds one page of cases plus its anchor.
 */
public class SearchFlowCasesRestResponse extends RestResponseBase {
    private SearchFlowCaseResponse response;

    public SearchFlowCaseResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowCaseResponse response) {
        this.response = response;
    }
}
