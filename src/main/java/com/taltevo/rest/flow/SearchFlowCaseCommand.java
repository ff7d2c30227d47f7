package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Paged search over flow cases. Every field is boxed, so anything the caller leaves out arrives as
 * null rather than 0.
 */
public class SearchFlowCaseCommand {
    private Long userId;
    /**
     * Takes the nextPageAnchor of the previous SearchFlowCaseResponse to continue the listing.
     */
    private Long pageAnchor;
    private Integer pageSize;
    private Integer namespaceId;
    /**
     * Search type and status are raw byte codes; this class maps neither to an enum.
     */
    private Byte flowCaseSearchType;
    private Byte flowCaseStatus;
    private String keyword;
    private Long moduleId;
    /**
     * ownerId and ownerType are separate fields that together name one owner.
     */
    private Long ownerId;
    private String ownerType;
    private String serviceType;
    private Long organizationId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getFlowCaseSearchType() {
        return flowCaseSearchType;
    }

    public void setFlowCaseSearchType(Byte flowCaseSearchType) {
        this.flowCaseSearchType = flowCaseSearchType;
    }

    public Byte getFlowCaseStatus() {
        return flowCaseStatus;
    }

    public void setFlowCaseStatus(Byte flowCaseStatus) {
        this.flowCaseStatus = flowCaseStatus;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
