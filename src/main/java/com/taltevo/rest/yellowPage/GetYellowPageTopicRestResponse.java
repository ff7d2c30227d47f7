package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose payload is a YellowPageDTO.
 */
public class GetYellowPageTopicRestResponse extends RestResponseBase {
    private YellowPageDTO response;

    public YellowPageDTO getResponse() {
        return response;
    }

    public void setResponse(YellowPageDTO response) {
        this.response = response;
    }
}
