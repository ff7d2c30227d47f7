package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Looks up the material source type by app id and namespace id. Both are nullable wrappers with no
 * checks.
 */
public class GetMaterialSourceTypeCommand {
    private Long appId;
    private Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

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
