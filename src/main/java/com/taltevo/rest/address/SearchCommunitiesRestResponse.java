package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityDoc;

import java.util.List;

/**
 * Search results are CommunityDoc items from the community package, unlike the CommunityDTO list
 * used for nearby communities.
 */
public class SearchCommunitiesRestResponse extends RestResponseBase {
    @ItemType(CommunityDoc.class)
    private List<CommunityDoc> response;

    public List<CommunityDoc> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDoc> response) {
        this.response = response;
    }
}
