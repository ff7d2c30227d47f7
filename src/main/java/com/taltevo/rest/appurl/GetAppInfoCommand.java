package com.taltevo.rest.appurl;

import com.taltevo.util.StringHelper;

public class GetAppInfoCommand {
    private Integer namespaceId;
    /**
     * osType is free text with no check here. namespaceId is boxed, so both fields may be null.
     */
    private String osType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
