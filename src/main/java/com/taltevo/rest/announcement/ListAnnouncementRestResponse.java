package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

public class ListAnnouncementRestResponse extends RestResponseBase {
    /**
     * Wraps a page object rather than a bare list, so the paging anchor travels with the results.
     */
    private ListAnnouncementResponse response;

    public ListAnnouncementResponse getResponse() {
        return response;
    }

    public void setResponse(ListAnnouncementResponse response) {
        this.response = response;
    }
}
