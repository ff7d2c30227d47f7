package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesByOrgIdResponse {
    /**
     * The items are CommunityDTO from the address package, unlike the ProjectDTO list of the
     * organization-and-app variant.
     */
    @ItemType(CommunityDTO.class)
    private List<CommunityDTO> list;

    public List<CommunityDTO> getList() {
        return list;
    }

    public void setList(List<CommunityDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
