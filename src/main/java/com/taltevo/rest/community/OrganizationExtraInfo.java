package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

public class OrganizationExtraInfo {
    private Byte organizationType;
    /**
     * The community count is kept as text, so a caller that needs a number must parse it.
     */
    private String communityCount;

    public Byte getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(Byte organizationType) {
        this.organizationType = organizationType;
    }

    public String getCommunityCount() {
        return communityCount;
    }

    public void setCommunityCount(String communityCount) {
        this.communityCount = communityCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
