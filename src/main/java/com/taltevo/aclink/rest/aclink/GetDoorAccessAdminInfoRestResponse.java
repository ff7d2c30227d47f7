package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Also used by GetDoorAccessByIdRequest; its payload is a single DoorAccessDTO.
 */
public class GetDoorAccessAdminInfoRestResponse extends RestResponseBase {
    private DoorAccessDTO response;

    public DoorAccessDTO getResponse() {
        return response;
    }

    public void setResponse(DoorAccessDTO response) {
        this.response = response;
    }
}
