package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

/**
 * serviceType is a String rather than HotTagServiceType, so a tag keeps whatever code it was
 * given, even one that fromCode cannot map.
 */
public class TagDTO {
    private String name;
    private String serviceType;
    private Integer namespaceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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
