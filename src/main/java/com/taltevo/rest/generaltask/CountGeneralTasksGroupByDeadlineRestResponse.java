package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps the grouped count payload, and response may be null.
 */
public class CountGeneralTasksGroupByDeadlineRestResponse extends RestResponseBase {
    private CountGeneralTasksGroupByDeadlineResponse response;

    public CountGeneralTasksGroupByDeadlineResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksGroupByDeadlineResponse response) {
        this.response = response;
    }
}
