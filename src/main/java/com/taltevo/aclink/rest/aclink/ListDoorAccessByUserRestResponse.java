package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * The payload is a bare DoorAccessDTO list, not a wrapper object with paging fields.
 */
public class ListDoorAccessByUserRestResponse extends RestResponseBase {
    private List<DoorAccessDTO> response;

    public List<DoorAccessDTO> getResponse() {
        return response;
    }

    public void setResponse(List<DoorAccessDTO> response) {
        this.response = response;
    }
}
