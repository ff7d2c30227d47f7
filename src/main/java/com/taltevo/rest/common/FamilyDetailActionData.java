package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Carries familyId and inviterId as two independent boxed ids, either of which can be null.
 */
public class FamilyDetailActionData {
    private Long familyId;
    private Long inviterId;

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
