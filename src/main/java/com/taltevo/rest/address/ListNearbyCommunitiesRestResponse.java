package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListNearbyCommunitiesRestResponse extends RestResponseBase {
    /**
     * The annotation names CommunityDTO because the list's generic element type is erased at
     * runtime.
     */
    @ItemType(CommunityDTO.class)
    private List<CommunityDTO> response;

    public List<CommunityDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDTO> response) {
        this.response = response;
    }
}
