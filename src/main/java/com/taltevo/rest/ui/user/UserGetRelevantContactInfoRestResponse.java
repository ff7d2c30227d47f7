package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is a single SceneContactV2DTO.
 */
public class UserGetRelevantContactInfoRestResponse extends RestResponseBase {
    private SceneContactV2DTO response;

    public SceneContactV2DTO getResponse() {
        return response;
    }

    public void setResponse(SceneContactV2DTO response) {
        this.response = response;
    }
}
