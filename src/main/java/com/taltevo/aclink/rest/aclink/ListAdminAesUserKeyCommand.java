package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Paging inputs pageAnchor and pageSize plus a rightRemote byte filter; all are boxed, so each may
 * stay null.
 */
public class ListAdminAesUserKeyCommand {
    private Long pageAnchor;
    private Byte rightRemote;
    private Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getRightRemote() {
        return rightRemote;
    }

    public void setRightRemote(Byte rightRemote) {
        this.rightRemote = rightRemote;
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
