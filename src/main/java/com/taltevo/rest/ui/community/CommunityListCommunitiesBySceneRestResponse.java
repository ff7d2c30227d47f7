package com.taltevo.rest.ui.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

/**
 * Wraps the payload type from the organization package; the envelope fields come from
 * RestResponseBase.
 */
public class CommunityListCommunitiesBySceneRestResponse extends RestResponseBase {
    private ListCommunitiesBySceneResponse response;

    public ListCommunitiesBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesBySceneResponse response) {
        this.response = response;
    }
}
