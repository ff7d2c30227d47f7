package com.taltevo.rest.family;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOwningFamilyMembersRestResponse extends RestResponseBase {
    @ItemType(FamilyMemberDTO.class)
    private List<FamilyMemberDTO> response;

    public List<FamilyMemberDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FamilyMemberDTO> response) {
        this.response = response;
    }
}
