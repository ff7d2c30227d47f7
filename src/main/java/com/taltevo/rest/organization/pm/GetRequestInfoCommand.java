package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class GetRequestInfoCommand {
    /**
     * requestorUid and resourceId are boxed Longs. Either may be null, and nothing here checks
     * them.
     */
    private Long requestorUid;
    private Long resourceId;

    public Long getRequestorUid() {
        return requestorUid;
    }

    public void setRequestorUid(Long requestorUid) {
        this.requestorUid = requestorUid;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
