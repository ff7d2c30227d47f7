/*
 * Carries payment statistics as a mutable bean: running totals, per-row amount and count, the
 * labels they are grouped under, the account and business system they belong to, and a day and
 * creation time. Nothing here computes or checks these values; callers fill them through setters
 * and read them back unchanged.
 */
package com.taltevo.pay.user;

import java.sql.Timestamp;

public class UserPayStatisticsDTO {

	private Long id;
    
    /**
     * The totals and the per-row amount and number are boxed Longs, so an unset value reads as
     * null, not zero, and code that sums or compares them must handle null first.
     */
    private Long totalPaymentNumber;
    
    private Long totalFeeAmount;
    
    private String accountCode;
    
    private Long bizSystemId;
    
    private Long amount;
    
    private Long number;
    
    private String sourceTypeName;
    
    private String paymentTypeName;
    
    /**
     * The day is a plain String; this class enforces no format, so code that sorts or parses it
     * depends on whatever its producer wrote.
     */
    private String day;
    
    /**
     * java.sql.Timestamp keeps the creation time with sub-second precision, unlike the string day.
     */
    private Timestamp createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTotalPaymentNumber() {
		return totalPaymentNumber;
	}

	public void setTotalPaymentNumber(Long totalPaymentNumber) {
		this.totalPaymentNumber = totalPaymentNumber;
	}

	public Long getTotalFeeAmount() {
		return totalFeeAmount;
	}

	public void setTotalFeeAmount(Long totalFeeAmount) {
		this.totalFeeAmount = totalFeeAmount;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public Long getBizSystemId() {
		return bizSystemId;
	}

	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public Long getNumber() {
		return number;
	}

	public void setNumber(Long number) {
		this.number = number;
	}

	public String getSourceTypeName() {
		return sourceTypeName;
	}

	public void setSourceTypeName(String sourceTypeName) {
		this.sourceTypeName = sourceTypeName;
	}

	public String getPaymentTypeName() {
		return paymentTypeName;
	}

	public void setPaymentTypeName(String paymentTypeName) {
		this.paymentTypeName = paymentTypeName;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
    
    
}
