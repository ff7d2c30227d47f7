package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/**
 * Wrapper placing ListUserFamilyByCommunityIdResponse under response. The family list sits in its
 * dtos field.
 */
public class ListUserFamilyByCommunityIdRestResponse extends RestResponseBase {
    private ListUserFamilyByCommunityIdResponse response;

    public ListUserFamilyByCommunityIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserFamilyByCommunityIdResponse response) {
        this.response = response;
    }
}
