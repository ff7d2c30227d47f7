/*
 * Carries one receipt line. It holds identity and scope (id, namespaceId, ownerId, ownerType),
 * bank and settlement details, the billed period, amounts, timestamps, and links to a back-end
 * receivable or advance-receipt document. It is a plain mutable bean with no validation: every
 * field starts null and each setter stores its argument unchanged. toString serialises the whole
 * object through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance.yonyou;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * All fields are nullable wrappers or references, so an unset numeric field reads as null rather
 * than zero, and callers must null-check before arithmetic or unboxing.
 */
public class YonyouReceiptDocumentDetail {
	// 后台保存的id
	private Long id;
	// 后台保存的命名空间id
	private Integer namespaceId;
	// 后台保存的园区id
	private Long ownerId;
	// 后台保存的关联表
	private String ownerType;
	// 单据编号
	private String documentNo;
	// 银行名称
	private String bankName;
	// 银行账号
	private String bankAccountNo;
	// 结算方式
	private String settleType;
	// 收款项目
	private String detailName;
	// 费用起始日期
	private Long periodStart;
	// 费用截至日期
	private Long periodEnd;
	// 金额
	private BigDecimal amount;
	// 已核销金额
	private BigDecimal verificationAmount;
	// 未核销金额
	private BigDecimal remindAmount;
	// 交易日期
	private Long tradeDate;
	// 创建日期
	private Long createTime;
	// 收款时间
	private Long receiptTime;
	// 账套名称
	private String accountSet;
	// 明细
	private String detailType;
	// 客户名称
	private String customerName;
	// 是否记账
	private String isBookkeeping;
	// 后台应收收款单id
	private Long receivableDocumentId;
	// 后台预收收款单id
	private Long advanceReceiptDocumentId;
	// 房源别名
	private String apartment;
	// 单据日期
	private Long documentDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * namespaceId is an Integer while id and ownerId are Long; the receivable document bean stores
	 * ownerId as Integer, so copying between them needs a conversion.
	 */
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

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public String getSettleType() {
		return settleType;
	}

	public void setSettleType(String settleType) {
		this.settleType = settleType;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	/**
	 * Period bounds are raw Long values stored as given; nothing here checks that periodStart is
	 * not after periodEnd or fixes a time unit.
	 */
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

	/**
	 * amount, verificationAmount and remindAmount are set independently. No method keeps amount
	 * equal to the other two summed, so a caller changing one must update the rest.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getVerificationAmount() {
		return verificationAmount;
	}

	public void setVerificationAmount(BigDecimal verificationAmount) {
		this.verificationAmount = verificationAmount;
	}

	public BigDecimal getRemindAmount() {
		return remindAmount;
	}

	public void setRemindAmount(BigDecimal remindAmount) {
		this.remindAmount = remindAmount;
	}

	/**
	 * tradeDate, createTime, receiptTime and documentDate are separate Long fields with no
	 * conversion, so each may be null on its own.
	 */
	public Long getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(Long tradeDate) {
		this.tradeDate = tradeDate;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getReceiptTime() {
		return receiptTime;
	}

	public void setReceiptTime(Long receiptTime) {
		this.receiptTime = receiptTime;
	}

	public String getAccountSet() {
		return accountSet;
	}

	public void setAccountSet(String accountSet) {
		this.accountSet = accountSet;
	}

	public String getDetailType() {
		return detailType;
	}

	public void setDetailType(String detailType) {
		this.detailType = detailType;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Stored as a String rather than a boolean, so whatever text the caller sets is returned
	 * unchanged.
	 */
	public String getIsBookkeeping() {
		return isBookkeeping;
	}

	public void setIsBookkeeping(String isBookkeeping) {
		this.isBookkeeping = isBookkeeping;
	}

	/**
	 * This link and advanceReceiptDocumentId are independent; nothing here forces exactly one of
	 * them to be set.
	 */
	public Long getReceivableDocumentId() {
		return receivableDocumentId;
	}

	public void setReceivableDocumentId(Long receivableDocumentId) {
		this.receivableDocumentId = receivableDocumentId;
	}

	public Long getAdvanceReceiptDocumentId() {
		return advanceReceiptDocumentId;
	}

	public void setAdvanceReceiptDocumentId(Long advanceReceiptDocumentId) {
		this.advanceReceiptDocumentId = advanceReceiptDocumentId;
	}

	public String getApartment() {
		return apartment;
	}

	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public Long getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(Long documentDate) {
		this.documentDate = documentDate;
	}

	/**
	 * Serialises the whole bean through StringHelper.toJsonString, so the result reflects every
	 * field's current value.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
