package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries one CommunityMapShopDetailDTO in response. It is null until set.
 */
public class GetCommunityMapShopDetailByIdRestResponse extends RestResponseBase {
    private CommunityMapShopDetailDTO response;

    public CommunityMapShopDetailDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapShopDetailDTO response) {
        this.response = response;
    }
}
