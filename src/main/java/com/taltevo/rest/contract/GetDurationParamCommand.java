package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Duration request keyed by contract, community and category. endTimeByDay is a Long here but a
 * String in ChargingItemVariables, so values moving between them must be converted.
 */
public class GetDurationParamCommand {
    private Long endTimeByDay;
    private Long categoryId;
    private Long communityId;
    private Long contractId;
    private Long namespaceId;

    public Long getEndTimeByDay() {
        return endTimeByDay;
    }

    public void setEndTimeByDay(Long endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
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
