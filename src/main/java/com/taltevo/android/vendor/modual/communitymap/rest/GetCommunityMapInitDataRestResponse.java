package com.taltevo.android.vendor.modual.communitymap.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapInitDataDTO;
import com.taltevo.util.StringHelper;

/**
 * Reply of /community_map/getCommunityMapInitData.
 */
public class GetCommunityMapInitDataRestResponse extends RestResponseBase {
    /**
     * The start data of the map. It stays null until set, so readers must allow for null.
     */
    private CommunityMapInitDataDTO response;

    public CommunityMapInitDataDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapInitDataDTO response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Gives the whole reply, including response, as JSON.
        return StringHelper.toJsonString(this);
    }
}
