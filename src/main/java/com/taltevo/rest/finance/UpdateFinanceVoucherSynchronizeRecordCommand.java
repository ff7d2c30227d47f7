/*
 * Carries the data for recording one voucher synchronization run: the owner scope, the voucher id,
 * start and end times, error text, and byte codes for the run's type and result. Every value is
 * stored as given, with no checks, and toString renders JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateFinanceVoucherSynchronizeRecordCommand {
    
    /**
     * namespaceId, ownerId and ownerType scope the record in the same way as in
     * QueryFinanceInitCondition.
     */
    private Integer namespaceId;

    private Long ownerId;

    private String ownerType;
    
    private Long voucherId;
    
    /**
     * The start and end times are separate boxed Longs; nothing here checks their order.
     */
    private Long synchronizeStartTime;
    
    private Long synchronizeEndTime;
    
    /**
     * Same name and type as in SynchronizeErrorResultDTO, so error text can pass between the two
     * unchanged.
     */
    private String errorJson;

    /**
     * Type and result are raw Byte codes; no enum is tied to them in this class.
     */
    private Byte synchronizeType;

    private Byte synchronizeResult;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    public Long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    public Long getSynchronizeStartTime() {
        return synchronizeStartTime;
    }

    public void setSynchronizeStartTime(Long synchronizeStartTime) {
        this.synchronizeStartTime = synchronizeStartTime;
    }

    public Long getSynchronizeEndTime() {
        return synchronizeEndTime;
    }

    public void setSynchronizeEndTime(Long synchronizeEndTime) {
        this.synchronizeEndTime = synchronizeEndTime;
    }

    public String getErrorJson() {
        return errorJson;
    }

    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }

    public Byte getSynchronizeType() {
        return synchronizeType;
    }

    public void setSynchronizeType(Byte synchronizeType) {
        this.synchronizeType = synchronizeType;
    }

    public Byte getSynchronizeResult() {
        return synchronizeResult;
    }

    public void setSynchronizeResult(Byte synchronizeResult) {
        this.synchronizeResult = synchronizeResult;
    }

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
