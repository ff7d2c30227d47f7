package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Filter and paging input for listing activities. Every field is boxed and may be null, including
 * pageSize. No default or range is applied here, so zero or negative sizes pass through unchanged.
 */
public class ListActivitiesByNamespaceIdAndTagCommand {
    private Integer namespaceId;
    private Long communityId;
    private String tag;
    private Long categoryId;
    private Integer pageSize;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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
