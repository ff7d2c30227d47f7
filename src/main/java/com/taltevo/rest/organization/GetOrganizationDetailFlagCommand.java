package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class GetOrganizationDetailFlagCommand {
    /**
     * communityId is a Long while namespaceId is an Integer. Both may be null.
     */
    private Long communityId;
    private Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
