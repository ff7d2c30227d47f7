package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.response.RemindFilterSettingResponse;

public class GetRemindFilterSettingRestResponse extends RestResponseBase {
    /**
     * The payload type comes from the remind.response package and stays null until setResponse
     * runs.
     */
    private RemindFilterSettingResponse response;

    public RemindFilterSettingResponse getResponse() {
        return response;
    }

    public void setResponse(RemindFilterSettingResponse response) {
        this.response = response;
    }
}
