package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * All three fields are boxed, so any field left unset is null rather than 0. Check for null before
 * unboxing pageSize or pageAnchor.
 */
public class ListAesUserKeyByUserCommand {
    private String keyword;
    private Integer pageSize;
    private Long pageAnchor;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
