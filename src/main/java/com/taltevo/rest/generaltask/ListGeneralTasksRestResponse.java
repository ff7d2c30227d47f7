package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class ListGeneralTasksRestResponse extends RestResponseBase {
    /**
     * Wraps the whole ListGeneralTasksResponse, keeping anchor, filter and total together with the
     * tasks.
     */
    private ListGeneralTasksResponse response;

    public ListGeneralTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListGeneralTasksResponse response) {
        this.response = response;
    }
}
