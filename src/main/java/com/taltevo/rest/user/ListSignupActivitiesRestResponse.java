package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivitiesReponse;

/**
 * REST envelope whose payload type comes from the activity package.
 */
public class ListSignupActivitiesRestResponse extends RestResponseBase {
    private ListActivitiesReponse response;

    public ListActivitiesReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivitiesReponse response) {
        this.response = response;
    }
}
