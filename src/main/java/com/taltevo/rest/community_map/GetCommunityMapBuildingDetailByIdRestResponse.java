package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries one CommunityMapBuildingDetailDTO in response, alongside whatever RestResponseBase
 * holds. It is null until set.
 */
public class GetCommunityMapBuildingDetailByIdRestResponse extends RestResponseBase {
    private CommunityMapBuildingDetailDTO response;

    public CommunityMapBuildingDetailDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapBuildingDetailDTO response) {
        this.response = response;
    }
}
