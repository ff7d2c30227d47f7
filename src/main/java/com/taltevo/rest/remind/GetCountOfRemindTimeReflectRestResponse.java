package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.response.RemindTimeReflectDTO;

public class GetCountOfRemindTimeReflectRestResponse extends RestResponseBase {
    /**
     * The payload type comes from the remind.response package and stays null until setResponse
     * runs.
     */
    private RemindTimeReflectDTO response;

    public RemindTimeReflectDTO getResponse() {
        return response;
    }

    public void setResponse(RemindTimeReflectDTO response) {
        this.response = response;
    }
}
