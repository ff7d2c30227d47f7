package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * The payload type is ListBuildingCommandResponse, not a class named after ListBuildings.
 */
public class ListBuildingsRestResponse extends RestResponseBase {
    private ListBuildingCommandResponse response;

    public ListBuildingCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingCommandResponse response) {
        this.response = response;
    }
}
