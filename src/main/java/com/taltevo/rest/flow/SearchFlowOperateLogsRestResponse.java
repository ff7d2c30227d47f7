package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response holds one page of operate logs and the next anchor.
 */
public class SearchFlowOperateLogsRestResponse extends RestResponseBase {
    private SearchFlowOperateLogResponse response;

    public SearchFlowOperateLogResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowOperateLogResponse response) {
        this.response = response;
    }
}
