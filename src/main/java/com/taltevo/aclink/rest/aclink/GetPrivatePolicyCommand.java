package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetPrivatePolicyCommand {
    /**
     * Boxed, so an unset namespace stays null rather than defaulting to 0.
     */
    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
