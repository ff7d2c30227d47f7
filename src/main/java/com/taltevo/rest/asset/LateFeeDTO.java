/*
 * Describes one late fee line: ids linking it to a bill, a bill item and exemption items, the
 * charging item name, five money amounts, a rate, the overdue period and status fields. The five
 * amount getters never return null. A missing amount is replaced by zero in the field itself, and
 * the returned copy is rounded half up to two decimal places. Every other getter, including
 * getLateFeeRate, returns its field unchanged.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class LateFeeDTO {
    private Long lateFeeDetailId;
    private Long billItemId;
    private Long billItemExemptionItemId;
    private Long billId;
    private String chargingItemName;
    private BigDecimal amountReceivable;
    private BigDecimal amountReceived;
    private BigDecimal amountOwed;
    private BigDecimal amountTax;
    private BigDecimal amountExemption;
    private String remark;
    private String dateStrUpdateTime;
    private Byte paymentStatus; 
    /**
     * Unlike the amounts, the rate is neither defaulted nor rounded, so its getter can return null
     * and keeps whatever scale was set.
     */
    private BigDecimal lateFeeRate;
    private Long lateFeeExemptionItemId;//滞纳金减免项id
    /**
     * The begin and end dates are held as plain strings, and dueDayCount is set separately rather
     * than derived from them here.
     */
    private String dateStrBegin;
    private String dateStrEnd;
    private Long dueDayCount;//逾期天数
    private String dueDayDeadline;//缴费宽限日
    /**
     * Starts at the FALSE code of AssetGeneralFlagType instead of null, so a new object reports
     * that code until setExemptionAllLateFeeFlag replaces it; passing null to the setter clears
     * the default.
     */
    private Byte exemptionAllLateFeeFlag = AssetGeneralFlagType.FALSE.getCode();;
    
    public LateFeeDTO() {
    }

	public Long getLateFeeDetailId() {
		return lateFeeDetailId;
	}

	public void setLateFeeDetailId(Long lateFeeDetailId) {
		this.lateFeeDetailId = lateFeeDetailId;
	}

	public Long getBillItemId() {
		return billItemId;
	}

	public void setBillItemId(Long billItemId) {
		this.billItemId = billItemId;
	}

	public Long getBillItemExemptionItemId() {
		return billItemExemptionItemId;
	}

	public void setBillItemExemptionItemId(Long billItemExemptionItemId) {
		this.billItemExemptionItemId = billItemExemptionItemId;
	}

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}

	public String getChargingItemName() {
		return chargingItemName;
	}

	public void setChargingItemName(String chargingItemName) {
		this.chargingItemName = chargingItemName;
	}

	/**
	 * Reading changes state: a null amountReceivable is first stored as BigDecimal.ZERO, so later
	 * reads see zero. Examples: null returns 0.00, 12.345 returns 12.35, 12.344 returns 12.34, and
	 * -1.005 returns -1.01, because HALF_UP rounds a half away from zero.
	 */
	public BigDecimal getAmountReceivable() {
		if (null == this.amountReceivable)
			this.amountReceivable = BigDecimal.ZERO;
        return amountReceivable.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setAmountReceivable(BigDecimal amountReceivable) {
		this.amountReceivable = amountReceivable;
	}

	/**
	 * Works like getAmountReceivable: a null value becomes a stored zero, then a two-place copy is
	 * returned. setScale returns a new BigDecimal, so the field keeps its original scale and only
	 * readers see the rounded value.
	 */
	public BigDecimal getAmountReceived() {
		if (null == this.amountReceived)
			this.amountReceived = BigDecimal.ZERO;
        return amountReceived.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setAmountReceived(BigDecimal amountReceived) {
		this.amountReceived = amountReceived;
	}

	public BigDecimal getAmountOwed() {
		if (null == this.amountOwed)
			this.amountOwed = BigDecimal.ZERO;
        return amountOwed.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setAmountOwed(BigDecimal amountOwed) {
		this.amountOwed = amountOwed;
	}

	public BigDecimal getAmountTax() {
		if (null == this.amountTax)
			this.amountTax = BigDecimal.ZERO;
        return amountTax.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setAmountTax(BigDecimal amountTax) {
		this.amountTax = amountTax;
	}
	
	public String getDateStrBegin() {
		return dateStrBegin;
	}

	public void setDateStrBegin(String dateStrBegin) {
		this.dateStrBegin = dateStrBegin;
	}

	public String getDateStrEnd() {
		return dateStrEnd;
	}

	public void setDateStrEnd(String dateStrEnd) {
		this.dateStrEnd = dateStrEnd;
	}

	public Long getDueDayCount() {
		return dueDayCount;
	}

	public void setDueDayCount(Long dueDayCount) {
		this.dueDayCount = dueDayCount;
	}

	public BigDecimal getAmountExemption() {
		if (null == this.amountExemption)
			this.amountExemption = BigDecimal.ZERO;
        return amountExemption.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public void setAmountExemption(BigDecimal amountExemption) {
		this.amountExemption = amountExemption;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDateStrUpdateTime() {
		return dateStrUpdateTime;
	}

	public void setDateStrUpdateTime(String dateStrUpdateTime) {
		this.dateStrUpdateTime = dateStrUpdateTime;
	}

	public Byte getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(Byte paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public BigDecimal getLateFeeRate() {
		return lateFeeRate;
	}

	public void setLateFeeRate(BigDecimal lateFeeRate) {
		this.lateFeeRate = lateFeeRate;
	}

	public Long getLateFeeExemptionItemId() {
		return lateFeeExemptionItemId;
	}

	public void setLateFeeExemptionItemId(Long lateFeeExemptionItemId) {
		this.lateFeeExemptionItemId = lateFeeExemptionItemId;
	}

	public String getDueDayDeadline() {
		return dueDayDeadline;
	}

	public void setDueDayDeadline(String dueDayDeadline) {
		this.dueDayDeadline = dueDayDeadline;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public Byte getExemptionAllLateFeeFlag() {
		return exemptionAllLateFeeFlag;
	}

	public void setExemptionAllLateFeeFlag(Byte exemptionAllLateFeeFlag) {
		this.exemptionAllLateFeeFlag = exemptionAllLateFeeFlag;
	}
}
