package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetRemindSettingsRestResponse extends RestResponseBase {
    /**
     * Wraps the settings holder rather than the bare list, and stays null until setResponse is
     * called.
     */
    private GetRemindSettingsResponse response;

    public GetRemindSettingsResponse getResponse() {
        return response;
    }

    public void setResponse(GetRemindSettingsResponse response) {
        this.response = response;
    }
}
