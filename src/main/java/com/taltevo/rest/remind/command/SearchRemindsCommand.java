package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * Keyword search paged by pageAnchor and pageSize. Both paging fields are nullable, and no default
 * page size or bound is set here, so any default belongs to the reader.
 */
public class SearchRemindsCommand {
    private Long ownerId;
    private Long targetId;
    private String keyword;
    private Long pageAnchor;
    private Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
