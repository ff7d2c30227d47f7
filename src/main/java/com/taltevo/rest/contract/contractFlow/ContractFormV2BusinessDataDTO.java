package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

/**
 * Holder of contract identifiers. Every field is boxed, so an absent value reads as null, never as
 * zero.
 */
public class ContractFormV2BusinessDataDTO {
    private Long contractId;
    private Long communityId;
    /**
     * contractNumber is an Integer while the other identifiers are Long, so conversions between
     * them must be explicit.
     */
    private Integer contractNumber;
    private Long categoryId;
    private Long organizationId;
    private Long namespaceId;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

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
