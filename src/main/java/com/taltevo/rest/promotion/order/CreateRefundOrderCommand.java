/*
 * Request object for a refund. It names the related order by businessOrderNumber and also carries
 * a merchantOrderId, together with amounts, operator identity, reason, callback URL, source type,
 * business system id, account code and payment type. It does not extend CreatePurchaseOrderCommand
 * and shares no code with it beyond some field names. toString renders it through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

public class CreateRefundOrderCommand{
	//关联订单号
	private String businessOrderNumber;
	//退款金额
	private Long amount;
	//第三方退款
	private String businessOperatorType;
	private String businessOperatorId;
	//退款原因
	private String refundReason;
	private String callbackUrl; //异步回调地址
    //退款发起者来源
    private Integer sourceType;
    private Long businessSystemId;
    /**
     * refundAmount is a second Long beside amount. The two fields are independent, and nothing
     * here keeps them equal or prefers one over the other.
     */
    private Long refundAmount;

	private String accountCode;
	/**
	 * Long wrapper that is null when unset; it sits alongside businessOrderNumber with no check
	 * that both refer to the same order.
	 */
	private Long merchantOrderId;
	private Integer paymentType;

	public Long getBusinessSystemId() {
		return businessSystemId;
	}
	public void setBusinessSystemId(Long businessSystemId) {
		this.businessSystemId = businessSystemId;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}

	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}

	public Long getAmount() {
		return amount;
	}

	/**
	 * Accepts any Long, including null, zero or a negative value; no range check or comparison
	 * with the original order is made here.
	 */
	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public String getBusinessOperatorType() {
		return businessOperatorType;
	}

	public void setBusinessOperatorType(String businessOperatorType) {
		this.businessOperatorType = businessOperatorType;
	}

	public String getBusinessOperatorId() {
		return businessOperatorId;
	}

	public void setBusinessOperatorId(String businessOperatorId) {
		this.businessOperatorId = businessOperatorId;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Long getMerchantOrderId() {
		return merchantOrderId;
	}

	public void setMerchantOrderId(Long merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * JSON rendering through StringHelper, the same approach the purchase command uses.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	public Long getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(Long refundAmount) {
		this.refundAmount = refundAmount;
	}
}
