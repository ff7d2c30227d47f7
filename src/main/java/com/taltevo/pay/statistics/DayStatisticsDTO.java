/*
 * Holds one day's payment statistics for an account within a business system. It covers amount,
 * transaction count, fee and member totals, plus source and payment type ratios kept as text. It
 * is Serializable with a fixed serialVersionUID, and toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.pay.statistics;

import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.sql.Timestamp;

public class DayStatisticsDTO implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 4414952235012881685L;

	private Long id;

    /**
     * 日间充值总额
     */
    private Long totalAmount;

    /**
     * 日间总笔数
     */
    private Long totalPaymentNumber;

    /**
     * 日间手续费
     */
    private Long totalFeeAmount;
    
    /**
     * 日充值成功会员个数
     */
    private Long memberNumber;

    /**
     * 用户标识
     */
    private String accountCode;

    /**
     * 业务系统
     */
    private Long bizSystemId;

    /**
     * 交易来源占比
     */
    private String sourceTypeRatio;

    /**
     * 收款方式占比
     */
    private String paymentTypeRatio;

    /**
     * 天
     */
    private String day;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 数据来源时间
     */
    private Long countDay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Amounts, counts and fees are boxed Long values. They can be null, which callers must tell
     * apart from zero before summing days together.
     */
    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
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

    public Long getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(Long memberNumber) {
        this.memberNumber = memberNumber;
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

    /**
     * Stored as a single String, whereas DayStatisticsResponse exposes the same ratio as a List of
     * SourceTypeRatio; the text format is not checked here.
     */
    public String getSourceTypeRatio() {
        return sourceTypeRatio;
    }

    public void setSourceTypeRatio(String sourceTypeRatio) {
        this.sourceTypeRatio = sourceTypeRatio;
    }

    /**
     * Gets the same String treatment as the source type ratio, set against a List of
     * PaymentTypeRatio in DayStatisticsResponse.
     */
    public String getPaymentTypeRatio() {
        return paymentTypeRatio;
    }

    public void setPaymentTypeRatio(String paymentTypeRatio) {
        this.paymentTypeRatio = paymentTypeRatio;
    }

    /**
     * The day is a String while countDay is a Long, so the two describe a day in different forms,
     * and neither is parsed or compared with the other here.
     */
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

    public Long getCountDay() {
        return countDay;
    }

    public void setCountDay(Long countDay) {
        this.countDay = countDay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
