package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

public class CreateRestResponse extends RestResponseBase {
    /**
     * Same payload type as GetRestResponse: both carry a GroupDTO.
     */
    private GroupDTO response;

    public GroupDTO getResponse() {
        return response;
    }

    public void setResponse(GroupDTO response) {
        this.response = response;
    }
}
