package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Both filters are optional boxed values; keyword and parentId stay null unless set.
 */
public class ListRegionCommand {
    private String keyword;
    private Long parentId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
