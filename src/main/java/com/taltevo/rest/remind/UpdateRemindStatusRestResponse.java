package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class UpdateRemindStatusRestResponse extends RestResponseBase {
    /**
     * Unlike the other update responses, this one carries both the original and the repeat remind
     * through UpdateRemindStatusResponse.
     */
    private UpdateRemindStatusResponse response;

    public UpdateRemindStatusResponse getResponse() {
        return response;
    }

    public void setResponse(UpdateRemindStatusResponse response) {
        this.response = response;
    }
}
