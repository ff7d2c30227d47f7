package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class ListHotTagCommand {
    /**
     * pageSize is a nullable Integer, and this class applies no bound or default to it.
     */
    private Integer pageSize;
    /**
     * serviceType is held as a String rather than as HotTagServiceType, so its values are
     * unchecked here.
     */
    private String serviceType;
    private Byte moduleType;
    private Integer namespaceId;
    private Long categoryId;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
