package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope for the V2 scene search. Its payload type differs from
 * SearchContentsBySceneReponse.
 */
public class UserSearchContentsBySceneV2RestResponse extends RestResponseBase {
    private SearchContentsBySceneV2Response response;

    public SearchContentsBySceneV2Response getResponse() {
        return response;
    }

    public void setResponse(SearchContentsBySceneV2Response response) {
        this.response = response;
    }
}
