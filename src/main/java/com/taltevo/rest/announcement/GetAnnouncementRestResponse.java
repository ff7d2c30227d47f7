package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

public class GetAnnouncementRestResponse extends RestResponseBase {
    /**
     * Payload of the response; it stays null until setResponse is called.
     */
    private AnnouncementDTO response;

    public AnnouncementDTO getResponse() {
        return response;
    }

    public void setResponse(AnnouncementDTO response) {
        this.response = response;
    }
}
