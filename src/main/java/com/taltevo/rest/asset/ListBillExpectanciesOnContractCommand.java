/*
 * Collects filter and paging inputs for listing bill expectancies on contracts. These are
 * namespace, paging type, size and anchor, one contract id or a list of them, contract number and
 * change type, day-based end times, category and charging item, cost generation method, module,
 * bill status and two display options. Every field except showLateFeeFlag starts null. The class
 * only stores values; how they combine is decided by its callers.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class ListBillExpectanciesOnContractCommand {
	private Integer namespaceId;
	private String paginationType;
	/**
	 * pageAnchor is an Integer here, while ListChargingStandardsResponse returns its anchor as a
	 * Long, so moving a value between them needs a narrowing conversion.
	 */
	private Integer pageSize;
	private Integer pageAnchor;
	/**
	 * Both a single contractId and a contractIds list are held; nothing here stops a caller from
	 * setting both or decides which one wins.
	 */
	private Long contractId;
	private Byte contractChangeType;
	private String contractNum;

	/**
	 * changeEndTimeByDay and endTimeByDay are raw Long values, with no unit conversion or range
	 * check in this class.
	 */
	private Long changeEndTimeByDay;
	private Byte queryChangeBeforeItemsFlag;

	private List<Long> contractIds;

	private Long endTimeByDay;

	private Long categoryId;
	private Long chargingItemId;
	private Byte costGenerationMethod;
	private Long moduleId;
    private Byte billStatus;
    /**
     * Defaults to the TRUE code of AssetGeneralFlagType, so a command built without calling
     * setShowLateFeeFlag still carries that value; an explicit null set replaces it.
     */
    private Byte showLateFeeFlag = AssetGeneralFlagType.TRUE.getCode();
    /**
     * This is a list of Byte flags rather than one flag, so it can carry several values at once;
     * null and empty lists are stored as given.
     */
    private List<Byte> showItemTemporaryFlags;

    public ListBillExpectanciesOnContractCommand() {
	}

	public Byte getContractChangeType() {
		return contractChangeType;
	}

	public void setContractChangeType(Byte contractChangeType) {
		this.contractChangeType = contractChangeType;
	}

	public Long getChangeEndTimeByDay() {
		return changeEndTimeByDay;
	}

	public void setChangeEndTimeByDay(Long changeEndTimeByDay) {
		this.changeEndTimeByDay = changeEndTimeByDay;
	}

	public Byte getQueryChangeBeforeItemsFlag() {
		return queryChangeBeforeItemsFlag;
	}

	public void setQueryChangeBeforeItemsFlag(Byte queryChangeBeforeItemsFlag) {
		this.queryChangeBeforeItemsFlag = queryChangeBeforeItemsFlag;
	}

	public List<Long> getContractIds() {
		return contractIds;
	}

	public void setContractIds(List<Long> contractIds) {
		this.contractIds = contractIds;
	}

	public Long getEndTimeByDay() {
		return endTimeByDay;
	}

	public void setEndTimeByDay(Long endTimeByDay) {
		this.endTimeByDay = endTimeByDay;
	}

	public Byte getCostGenerationMethod() {
		return costGenerationMethod;
	}

	public void setCostGenerationMethod(Byte costGenerationMethod) {
		this.costGenerationMethod = costGenerationMethod;
	}

	public Long getChargingItemId() {
		return chargingItemId;
	}

	public void setChargingItemId(Long chargingItemId) {
		this.chargingItemId = chargingItemId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public String getContractNum() {
		return contractNum;
	}

	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public void setContractNum(String contractNum) {
		this.contractNum = contractNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getPaginationType() {
		return paginationType;
	}

	public void setPaginationType(String paginationType) {
		this.paginationType = paginationType;
	}

	public Integer getPageAnchor() {
		return pageAnchor;
	}
	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public Byte getBillStatus() {
		return billStatus;
	}
	public void setBillStatus(Byte billStatus) {
		this.billStatus = billStatus;
	}
	public Byte getShowLateFeeFlag() {
		return showLateFeeFlag;
	}
	public void setShowLateFeeFlag(Byte showLateFeeFlag) {
		this.showLateFeeFlag = showLateFeeFlag;
	}

	public List<Byte> getShowItemTemporaryFlags() {
		return showItemTemporaryFlags;
	}

	public void setShowItemTemporaryFlags(List<Byte> showItemTemporaryFlags) {
		this.showItemTemporaryFlags = showItemTemporaryFlags;
	}
}
