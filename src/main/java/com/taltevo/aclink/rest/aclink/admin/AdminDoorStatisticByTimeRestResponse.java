/*
 * Carries a DoorStatisticByTimeResponse as the payload on top of RestResponseBase, with a plain
 * getter and setter and no validation of the value.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminDoorStatisticByTimeRestResponse extends RestResponseBase {

    private DoorStatisticByTimeResponse response;

    public DoorStatisticByTimeResponse getResponse() {
        return response;
    }

    public void setResponse(DoorStatisticByTimeResponse response) {
        this.response = response;
    }
    
}
