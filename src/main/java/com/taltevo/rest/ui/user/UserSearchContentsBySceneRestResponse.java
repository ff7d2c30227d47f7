package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope for the first scene search. The V2 envelope carries a different payload type.
 */
public class UserSearchContentsBySceneRestResponse extends RestResponseBase {
    private SearchContentsBySceneReponse response;

    public SearchContentsBySceneReponse getResponse() {
        return response;
    }

    public void setResponse(SearchContentsBySceneReponse response) {
        this.response = response;
    }
}
