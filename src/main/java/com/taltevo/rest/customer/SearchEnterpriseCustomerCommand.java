package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

/**
 * Search request scoped by community and keyword, paged by an anchor and a page size.
 */
public class SearchEnterpriseCustomerCommand {
    private Long communityId;
    /**
     * These are boxed, so an omitted anchor or page size arrives as null rather than zero.
     */
    private Long pageAnchor;
    private Integer pageSize;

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

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
