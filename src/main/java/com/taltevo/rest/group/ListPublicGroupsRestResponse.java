package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListPublicGroupsRestResponse extends RestResponseBase {
    /**
     * Unlike the paged group responses, this payload is a bare list with no nextPageAnchor.
     */
    @ItemType(GroupDTO.class)
    private List<GroupDTO> response;

    public List<GroupDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GroupDTO> response) {
        this.response = response;
    }
}
