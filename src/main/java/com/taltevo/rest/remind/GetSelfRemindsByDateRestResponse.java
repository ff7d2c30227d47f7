package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.response.GetSelfRemindsByDateResponse;

public class GetSelfRemindsByDateRestResponse extends RestResponseBase {
    /**
     * The payload type comes from the remind.response package and stays null until setResponse
     * runs.
     */
    private GetSelfRemindsByDateResponse response;

    public GetSelfRemindsByDateResponse getResponse() {
        return response;
    }

    public void setResponse(GetSelfRemindsByDateResponse response) {
        this.response = response;
    }
}
