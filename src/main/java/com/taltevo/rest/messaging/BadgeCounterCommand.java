package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Scope for a badge count query: namespace, user, family, community and organization ids, plus
 * identifyToken. All fields stay null unless set, and nothing here requires any of them.
 */
public class BadgeCounterCommand {
    private Long namespaceId;
    private Long userId;
    private String identifyToken;
    private Long familyId;
    private Long communityId;
    private Long organizationId;

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
