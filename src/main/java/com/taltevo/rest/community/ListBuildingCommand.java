package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Request for one community's buildings. namespaceId is an Integer while the other ids are Long,
 * so the two cannot be swapped.
 */
public class ListBuildingCommand {
    private Integer namespaceId;
    private Long communityId;
    private Long pageAnchor;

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
