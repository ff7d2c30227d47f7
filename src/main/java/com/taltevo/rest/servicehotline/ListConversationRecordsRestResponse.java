package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class ListConversationRecordsRestResponse extends RestResponseBase {
    /**
     * Payload added to what RestResponseBase carries.
     */
    private ListConversationRecordsResponse response;

    public ListConversationRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListConversationRecordsResponse response) {
        this.response = response;
    }
}
