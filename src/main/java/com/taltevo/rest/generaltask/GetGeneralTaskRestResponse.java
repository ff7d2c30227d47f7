package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

public class GetGeneralTaskRestResponse extends RestResponseBase {
    /**
     * Same payload type as UpdateGeneralTaskStatusRestResponse, so both carry a GeneralTaskDTO.
     */
    private GeneralTaskDTO response;

    public GeneralTaskDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralTaskDTO response) {
        this.response = response;
    }
}
