package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Pages activities posted by ownerUid from pageAnchor. Both fields are null when omitted.
 */
public class ListPostedActivityByOwnerIdCommand {
    private Long ownerUid;
    private Long pageAnchor;

    public Long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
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
