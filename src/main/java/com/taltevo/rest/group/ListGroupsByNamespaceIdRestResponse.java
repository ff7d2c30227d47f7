package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * Reuses ListGroupCommandResponse as its payload, so it has the same groups and nextPageAnchor
 * shape.
 */
public class ListGroupsByNamespaceIdRestResponse extends RestResponseBase {
    private ListGroupCommandResponse response;

    public ListGroupCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListGroupCommandResponse response) {
        this.response = response;
    }
}
