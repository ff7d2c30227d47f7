package com.taltevo.rest.family;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListActiveFamilyMebersByCommunityIdAndUidRestResponse extends RestResponseBase {
    @ItemType(GroupMembersAndFamilyInfoDTO.class)
    private List<GroupMembersAndFamilyInfoDTO> response;

    public List<GroupMembersAndFamilyInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GroupMembersAndFamilyInfoDTO> response) {
        this.response = response;
    }
}
