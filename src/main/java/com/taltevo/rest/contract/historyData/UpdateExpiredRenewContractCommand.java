/*
 * Plain mutable parameter holder: each field has its own getter and setter with no checks or
 * defaults, so any field may be null until set, and toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.contract.historyData;

import com.taltevo.util.StringHelper;

public class UpdateExpiredRenewContractCommand {

    private Long schemeId;

    /**
     * The Byte fields (contractType, modifyFlag, status) are boxed, so null means "not set" and is
     * distinct from 0.
     */
    private Byte contractType;

    private Byte modifyFlag;

    private Long contractId;

    /**
     * contractIds is a single String held next to the single contractId; nothing here parses or
     * splits it, so its format is left to the callers that fill and read it.
     */
    private String contractIds;

    private Byte status;

    private Integer namespaceId;

    public Long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    public Byte getContractType() {
        return contractType;
    }

    public void setContractType(Byte contractType) {
        this.contractType = contractType;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractIds() {
        return contractIds;
    }

    public void setContractIds(String contractIds) {
        this.contractIds = contractIds;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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
