package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * All four filters are nullable. pageAnchor is a Long, the same type as nextPageAnchor in
 * ListWorkReportsResponse.
 */
public class ListWorkReportsCommand {
    private String ownerType;
    private Long ownerId;
    private Long moduleId;
    private Long pageAnchor;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
