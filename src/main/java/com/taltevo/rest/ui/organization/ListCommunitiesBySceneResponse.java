package com.taltevo.rest.ui.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCommunitiesBySceneResponse {
    /**
     * The element type is named explicitly since List generics are erased at runtime; dtos may be
     * null.
     */
    @ItemType(CommunityDTO.class)
    private List<CommunityDTO> dtos;

    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
