/*
 * Carries a single CommunityUserResponse object as the payload on top of RestResponseBase; the
 * setter stores the reference it is given.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.CommunityUserResponse;

public class AdminListCommunityUsersRestResponse extends RestResponseBase {
    private CommunityUserResponse response;

    public CommunityUserResponse getResponse() {
        return response;
    }

    public void setResponse(CommunityUserResponse response) {
        this.response = response;
    }
    
}
