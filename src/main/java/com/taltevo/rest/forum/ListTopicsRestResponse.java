package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * Topics come back in a ListPostCommandResponse payload on top of RestResponseBase.
 */
public class ListTopicsRestResponse extends RestResponseBase {
    private ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }
}
