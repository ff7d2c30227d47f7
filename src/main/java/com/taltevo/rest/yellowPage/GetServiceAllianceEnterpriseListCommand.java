package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class GetServiceAllianceEnterpriseListCommand {
    private Long nextPageAnchor;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
