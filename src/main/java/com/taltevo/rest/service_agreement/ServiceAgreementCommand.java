package com.taltevo.rest.service_agreement;

import com.taltevo.util.StringHelper;

public class ServiceAgreementCommand {
    /**
     * Boxed Integer, so an unset namespace stays null rather than 0.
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
