package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunityMapSearchTypesResponse {
    @ItemType(CommunityMapSearchTypeDTO.class)
    private List<CommunityMapSearchTypeDTO> searchTypes;

    public List<CommunityMapSearchTypeDTO> getSearchTypes() {
        return searchTypes;
    }

    public void setSearchTypes(List<CommunityMapSearchTypeDTO> searchTypes) {
        this.searchTypes = searchTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
