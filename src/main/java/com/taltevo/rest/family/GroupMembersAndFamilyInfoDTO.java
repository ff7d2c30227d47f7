package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Element of ListActiveFamilyMebersByCommunityIdAndUidRestResponse. It carries only a boxed family
 * id.
 */
public class GroupMembersAndFamilyInfoDTO {
    private Long familyId;

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
