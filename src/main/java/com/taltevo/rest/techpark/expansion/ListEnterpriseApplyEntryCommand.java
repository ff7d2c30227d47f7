package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Paging request. pageAnchor and pageSize pair with nextPageAnchor in
 * ListEnterpriseApplyEntryResponse, and all are boxed, so an unset value arrives as null.
 */
public class ListEnterpriseApplyEntryCommand {
    private Long categoryId;
    private Integer pageSize;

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

    private Long pageAnchor;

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
