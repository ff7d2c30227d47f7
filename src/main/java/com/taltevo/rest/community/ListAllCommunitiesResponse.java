package com.taltevo.rest.community;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAllCommunitiesResponse {
    /**
     * Names the element type that erasure drops at runtime. The list is stored without being
     * copied.
     */
    @ItemType(CommunityInfoDTO.class)
    private List<CommunityInfoDTO> dtos;

    public List<CommunityInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityInfoDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
