/*
 * Holds aggregate totals for a set of orders, split by order kind: money sums and fees as
 * BigDecimal, and counts as Integer. Each field has a plain getter and setter pair. Nothing in the
 * class computes, checks or rounds a value. Every field starts null and stays null until a caller
 * sets it, so readers must handle null for any total that was not filled in.
 */
package com.taltevo.pay.order;

import java.math.BigDecimal;

/**
 * No relation between fields is kept: totalSum is not derived from orderSum, refundSum and the
 * others, and totalCount is not derived from the separate counts. Whatever the caller sets is
 * returned unchanged.
 */
public class ListOrderSummaryResponse {
	/** 订单交易金额 */
	private BigDecimal orderSum;
	/** 支付手续费 */
	private BigDecimal orderFee;
	/** 退款金额 */
	private BigDecimal refundSum;
	/** 提现金额 */
	private BigDecimal withdrawSum;
	/** 提现手续费 */
	private BigDecimal withdrawFee;
	/** 充值金额 */
	private BigDecimal rechargeSum;
	/** 支付笔数 */
	private Integer orderCount;
	/** 退款笔数 */
	private Integer refundCount;
	/** 提现笔数 */
	private Integer withdrawCount;
	/** 充值笔数 */
	private Integer rechargeCount;
	/** 充值手续费 */
	private BigDecimal rechargeFee;
	/** 数据总量 */
	private Integer totalCount;
	/** 总金额 */
	private BigDecimal totalSum;
	/** 统计总数*/
	private Integer feeCount;
	/** 收款总额*/
	private BigDecimal feeSum;
	/**
	 * 收款总额(含退款)
	 */
	private BigDecimal includeRefundFee;


	/**
	 * Returns the stored reference as it is. BigDecimal is immutable, so a caller holding it
	 * cannot change this object's total.
	 */
	public BigDecimal getOrderSum() {
		return orderSum;
	}

	public void setOrderSum(BigDecimal orderSum) {
		this.orderSum = orderSum;
	}

	public BigDecimal getOrderFee() {
		return orderFee;
	}

	public void setOrderFee(BigDecimal orderFee) {
		this.orderFee = orderFee;
	}

	public BigDecimal getRefundSum() {
		return refundSum;
	}

	public void setRefundSum(BigDecimal refundSum) {
		this.refundSum = refundSum;
	}

	public BigDecimal getWithdrawSum() {
		return withdrawSum;
	}

	public void setWithdrawSum(BigDecimal withdrawSum) {
		this.withdrawSum = withdrawSum;
	}

	public BigDecimal getWithdrawFee() {
		return withdrawFee;
	}

	public void setWithdrawFee(BigDecimal withdrawFee) {
		this.withdrawFee = withdrawFee;
	}

	public BigDecimal getRechargeSum() {
		return rechargeSum;
	}

	public void setRechargeSum(BigDecimal rechargeSum) {
		this.rechargeSum = rechargeSum;
	}

	/**
	 * Counts are boxed Integer, so a count that was never set reads as null, not zero. Unboxing it
	 * into an int then throws NullPointerException.
	 */
	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public Integer getRefundCount() {
		return refundCount;
	}

	public void setRefundCount(Integer refundCount) {
		this.refundCount = refundCount;
	}

	public Integer getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(Integer withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public Integer getRechargeCount() {
		return rechargeCount;
	}

	public void setRechargeCount(Integer rechargeCount) {
		this.rechargeCount = rechargeCount;
	}

	public BigDecimal getRechargeFee() {
		return rechargeFee;
	}

	public void setRechargeFee(BigDecimal rechargeFee) {
		this.rechargeFee = rechargeFee;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public BigDecimal getTotalSum() {
		return totalSum;
	}

	public void setTotalSum(BigDecimal totalSum) {
		this.totalSum = totalSum;
	}

	public Integer getFeeCount() {
		return feeCount;
	}

	public void setFeeCount(Integer feeCount) {
		this.feeCount = feeCount;
	}

	public BigDecimal getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(BigDecimal feeSum) {
		this.feeSum = feeSum;
	}

	/**
	 * Set separately from feeSum and feeCount; nothing here keeps the three consistent with each
	 * other.
	 */
	public BigDecimal getIncludeRefundFee() {
		return includeRefundFee;
	}

	public void setIncludeRefundFee(BigDecimal includeRefundFee) {
		this.includeRefundFee = includeRefundFee;
	}
}
