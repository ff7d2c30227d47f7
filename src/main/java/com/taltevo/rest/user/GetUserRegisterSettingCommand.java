package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * namespaceId is boxed, so an omitted value arrives as null, not 0.
 */
public class GetUserRegisterSettingCommand {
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
