package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Contract lookup. Each key is boxed and may be null, and nothing here requires any of them to be
 * set.
 */
public class FindContractCommand {
    private Long id;
    private Long communityId;
    /**
     * An Integer here, while ContractDTO.contractNumber is a String. Leading zeros do not survive
     * parsing, so "007" becomes 7.
     */
    private Integer contractNumber;
    private Long categoryId;
    private Long partyAId;
    /**
     * organizationId and orgId are separate fields, and setting one leaves the other null.
     */
    private Long organizationId;
    private Long orgId;
    private Long namespaceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getPartyAId() {
        return partyAId;
    }

    public void setPartyAId(Long partyAId) {
        this.partyAId = partyAId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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
