package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Query for topics by organization. The ids are boxed Longs, so null means not given, and ==
 * compares references, not values.
 */
public class QueryOrganizationTopicCommand {
    private Long contentCategory;
    private Long organizationId;
    private Long communityId;
    private Long pageAnchor;
    private Long forumId;

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
