package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetShortMessageCommand {
    private Long namespaceId;

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
