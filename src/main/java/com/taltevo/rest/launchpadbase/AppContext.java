package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * The scope a request applies to. Each id is null until set, and nothing here requires any of
 * them.
 */
public class AppContext {
    private Long organizationId;
    private Long communityId;
    private Long familyId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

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
