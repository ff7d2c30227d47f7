package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class ListConversationRecordsCommand {
    private Long id;
    /**
     * Paging values are boxed with no defaults or bounds here, so null, zero or negative values
     * pass through unchanged.
     */
    private Integer pageSize;
    private Integer pageNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
