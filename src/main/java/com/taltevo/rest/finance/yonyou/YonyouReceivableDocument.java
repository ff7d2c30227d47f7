/*
 * Describes one receivable charge for a unit as a mutable bean. It holds the unit's identity and
 * scope, the customer, amounts with and without tax, the exemption and total, the billed period,
 * invoicing and bookkeeping flags, and source and organisation references. Setters store their
 * arguments unchanged, and no field is checked or derived from another. toString hands the whole
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance.yonyou;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class YonyouReceivableDocument {
	private String uniqueness;// 房源唯一标识
	private Integer namespaceId;//房源的命名空间
	/**
	 * Integer here, unlike the Long ownerId in the receipt detail bean.
	 */
	private Integer ownerId;//房源的园区Id
	private String ownerType;//房源的园区类型
	private String customerName;//客户的名字
	private String documentName;// 应收收费单名称
	/**
	 * The with-tax, net, tax, exemption and total amounts are independent fields. Nothing here
	 * computes receivableAmountWithTax from receivableAmount plus tax, or the total from the
	 * exemption, so callers must keep them consistent.
	 */
	private BigDecimal receivableAmountWithTax;// 含税金额
	private BigDecimal receivableAmount;// 金额
	private BigDecimal tax;// 税额
	private BigDecimal amountExemption;// 免交金额
	private BigDecimal amountTotalReceivable;// 应收合计
	/**
	 * Period and date fields are raw Long values passed through unchanged; no unit or ordering
	 * between periodStart and periodEnd is enforced.
	 */
	private Long periodStart;// 费用起始日期
	private Long periodEnd;// 费用截止日期
	private Long tradeDate;// 交易日期
	/**
	 * feeStatus, isInvoiced and isBookkeeping are free Strings, so any text is accepted and
	 * returned as set.
	 */
	private String feeStatus;// 收取状态
	private String isInvoiced;// 是否开票
	private String isBookkeeping;// 是否记账
	private String apartment;// 房源名称
	/**
	 * invoicedDate and invoicedNumber are not tied to isInvoiced; each can be set or left null on
	 * its own.
	 */
	private Long invoicedDate;// 开票日期
	private String invoicedNumber;// 发票号码
	private String accountSet;// 账套名称
	private String addrs;//中文地址
	/**
	 * A nullable Byte; this class does no mapping to a named status.
	 */
	private Byte docStatus;// 单据状态
	private String extbillpath;// 来源单据编号
	private String org;// 组织

	
	/**
	 * uniqueness is the only String key for the unit here, but no equals or hashCode uses it, so
	 * two beans with the same value are still distinct objects.
	 */
	public String getUniqueness() {
		return uniqueness;
	}

	public void setUniqueness(String uniqueness) {
		this.uniqueness = uniqueness;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public BigDecimal getReceivableAmountWithTax() {
		return receivableAmountWithTax;
	}

	public void setReceivableAmountWithTax(BigDecimal receivableAmountWithTax) {
		this.receivableAmountWithTax = receivableAmountWithTax;
	}

	public BigDecimal getReceivableAmount() {
		return receivableAmount;
	}

	public void setReceivableAmount(BigDecimal receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public BigDecimal getAmountExemption() {
		return amountExemption;
	}

	public void setAmountExemption(BigDecimal amountExemption) {
		this.amountExemption = amountExemption;
	}

	public BigDecimal getAmountTotalReceivable() {
		return amountTotalReceivable;
	}

	public void setAmountTotalReceivable(BigDecimal amountTotalReceivable) {
		this.amountTotalReceivable = amountTotalReceivable;
	}

	public Long getPeriodStart() {
		return periodStart;
	}

	public void setPeriodStart(Long periodStart) {
		this.periodStart = periodStart;
	}

	public Long getPeriodEnd() {
		return periodEnd;
	}

	public void setPeriodEnd(Long periodEnd) {
		this.periodEnd = periodEnd;
	}

	public Long getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(Long tradeDate) {
		this.tradeDate = tradeDate;
	}

	public String getFeeStatus() {
		return feeStatus;
	}

	public void setFeeStatus(String feeStatus) {
		this.feeStatus = feeStatus;
	}

	public String getIsInvoiced() {
		return isInvoiced;
	}

	public void setIsInvoiced(String isInvoiced) {
		this.isInvoiced = isInvoiced;
	}

	public String getIsBookkeeping() {
		return isBookkeeping;
	}

	public void setIsBookkeeping(String isBookkeeping) {
		this.isBookkeeping = isBookkeeping;
	}

	public String getApartment() {
		return apartment;
	}

	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public Long getInvoicedDate() {
		return invoicedDate;
	}

	public void setInvoicedDate(Long invoicedDate) {
		this.invoicedDate = invoicedDate;
	}

	public String getInvoicedNumber() {
		return invoicedNumber;
	}

	public void setInvoicedNumber(String invoicedNumber) {
		this.invoicedNumber = invoicedNumber;
	}

	public String getAccountSet() {
		return accountSet;
	}

	public void setAccountSet(String accountSet) {
		this.accountSet = accountSet;
	}

	public String getAddrs() {
		return addrs;
	}

	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}

	/**
	 * Returns the boxed Byte, so unboxing a null status throws NullPointerException.
	 */
	public Byte getDocStatus() {
		return docStatus;
	}

	public void setDocStatus(Byte docStatus) {
		this.docStatus = docStatus;
	}

	public String getExtbillpath() {
		return extbillpath;
	}

	public void setExtbillpath(String extbillpath) {
		this.extbillpath = extbillpath;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	/**
	 * The JSON rendering via StringHelper covers every field's current value.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
