package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose payload is a ListActivitiesReponse. It is null until set.
 */
public class ListActivitiesByTagRestResponse extends RestResponseBase {
    private ListActivitiesReponse response;

    public ListActivitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivitiesReponse response) {
        this.response = response;
    }
}
