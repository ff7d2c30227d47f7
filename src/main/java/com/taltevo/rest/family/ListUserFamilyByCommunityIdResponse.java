package com.taltevo.rest.family;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListUserFamilyByCommunityIdRestResponse: the user's families in the community.
 */
public class ListUserFamilyByCommunityIdResponse {
    /**
     * The element class is stated for the runtime because List<FamilyDTO> is erased. Keep the two
     * in step.
     */
    @ItemType(FamilyDTO.class)
    private List<FamilyDTO> dtos;

    public List<FamilyDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<FamilyDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
