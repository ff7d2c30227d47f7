package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class UpdateRemindTagRestResponse extends RestResponseBase {
    /**
     * The payload is the shared RemindDTO and stays null until setResponse is called.
     */
    private RemindDTO response;

    public RemindDTO getResponse() {
        return response;
    }

    public void setResponse(RemindDTO response) {
        this.response = response;
    }
}
