package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * homeDisplay is a raw Byte with no enum mapping here. All three fields may be null.
 */
public class ListOrganizationOperationQuickNotesCommand {
    private Integer namespaceId;
    private Long communityId;
    private Byte homeDisplay;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getHomeDisplay() {
        return homeDisplay;
    }

    public void setHomeDisplay(Byte homeDisplay) {
        this.homeDisplay = homeDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
