package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope. Status comes from RestResponseBase and the search types payload sits in response.
 */
public class UserListSearchTypesBySceneRestResponse extends RestResponseBase {
    private ListSearchTypesBySceneReponse response;

    public ListSearchTypesBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(ListSearchTypesBySceneReponse response) {
        this.response = response;
    }
}
