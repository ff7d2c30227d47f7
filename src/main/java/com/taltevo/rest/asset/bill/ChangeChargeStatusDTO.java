/*
 * Carries the outcome of changing a charge's status: the bill-item and late-fee identifiers, their
 * received and owed amounts as BigDecimal, and an error code with its text. It is a plain mutable
 * bean filled through setters, and no field is computed or checked here, so every value may be
 * null until set. toString serializes the whole object to JSON through the shared helper.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 * <li>billItemId: Bill Details ID</li>
 * <li>lateFeeId: Overdue late fee form ID</li>
 * <li>amountBillItemReceived: Payable amount of billing details</li>
 * <li>amountLateFeeReceived: Overdue late fee, the payable amount</li>
 * <li>amountBillItemOwed: Outstanding amount of billing details</li>
 * <li>amountLateFeeOwed: Outstanding amount of overdue late fee</li>
 * <li>errorCode: Return code</li>
 * <li>errorDescription: Error Description</li>
 * </ul>
 */
public class ChangeChargeStatusDTO {
    /**
     * Identifies the bill item whose amounts appear in the two bill-item fields; lateFeeId plays
     * the same role for the two late-fee amounts.
     */
    private Long billItemId;
    /**
     * BigDecimal keeps money exact; compare these amounts with compareTo, because equals also
     * checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal amountBillItemReceived;
    private Long lateFeeId;
    private BigDecimal amountLateFeeReceived;
    private BigDecimal amountBillItemOwed;
    private BigDecimal amountLateFeeOwed;
    /**
     * Stays null until a setter runs; nothing here ties a nonzero code to a filled
     * errorDescription.
     */
    private Integer errorCode;
    private String errorDescription;

    public Long getBillItemId() {
        return billItemId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public BigDecimal getAmountBillItemReceived() {
        return amountBillItemReceived;
    }

    public void setAmountBillItemReceived(BigDecimal amountBillItemReceived) {
        this.amountBillItemReceived = amountBillItemReceived;
    }

    public Long getLateFeeId() {
        return lateFeeId;
    }

    public void setLateFeeId(Long lateFeeId) {
        this.lateFeeId = lateFeeId;
    }

    public BigDecimal getAmountLateFeeReceived() {
        return amountLateFeeReceived;
    }

    public void setAmountLateFeeReceived(BigDecimal amountLateFeeReceived) {
        this.amountLateFeeReceived = amountLateFeeReceived;
    }

    public BigDecimal getAmountBillItemOwed() {
        return amountBillItemOwed;
    }

    public void setAmountBillItemOwed(BigDecimal amountBillItemOwed) {
        this.amountBillItemOwed = amountBillItemOwed;
    }

    public BigDecimal getAmountLateFeeOwed() {
        return amountLateFeeOwed;
    }

    public void setAmountLateFeeOwed(BigDecimal amountLateFeeOwed) {
        this.amountLateFeeOwed = amountLateFeeOwed;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
