package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * Uses the same UserInfo payload as GetFamilyMemberInfoRestResponse.
 */
public class GetUserInfoRestResponse extends RestResponseBase {
    private UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
