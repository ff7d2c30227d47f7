package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload type is ListMemberCommandResponse, held in response beside the RestResponseBase
 * fields.
 */
public class ListMembersInStatusRestResponse extends RestResponseBase {
    private ListMemberCommandResponse response;

    public ListMemberCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListMemberCommandResponse response) {
        this.response = response;
    }
}
