/*
 * Holds one row of late-fee detail as a mutable bean. It carries identifiers for the detail, bill,
 * bill group, target, owner and exemption item, along with money amounts, day counts, date strings
 * and status bytes. Nothing here computes or checks values: each field holds whatever the filler
 * set, and null when unset. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.latefee;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class CompleteFeeDetailDTO {

    private Long lateFeeDetailId;

    /**
     * Dates are kept as strings in whatever format the filler used, and nothing here parses them
     * or checks that lateFeeDateStrBegin comes before lateFeeDateStrEnd.
     */
    private String dateStr;

    private Long billGroupId;

    private String billGroupName;

    private Long targetId;

    private String targetName;

    /**
     * The setter stores the caller's list reference without copying, so later edits to that list
     * show through getApartments.
     */
    private List<BuildingApartmentDTO> apartments;

    /**
     * The BigDecimal amounts down to amountReceived are independent fields. The class never
     * derives amountOwed from the receivable, exemption and received amounts, so whoever fills
     * them must keep them consistent. Compare them with compareTo, since equals also compares
     * scale and treats 2.0 as different from 2.00.
     */
    private BigDecimal amountBillOwed;

    /**
     * dueDayCount is a Long, so it may be null and must be checked before it is unboxed into
     * arithmetic.
     */
    private Long dueDayCount;

    private BigDecimal amountReceivable;

    private BigDecimal amountExemption;

    private BigDecimal amountOwed;

    private BigDecimal amountReceived;

    private String remark;

    /**
     * If this carries a LateFeeStatus code, fromCode maps 0, 1 and 2 and returns null for any
     * other byte or for null.
     */
    private Byte status;

    private Long billId;

    /**
     * Being a Boolean, this can be null, and unboxing it in a condition throws
     * NullPointerException, so test it with Boolean.TRUE.equals.
     */
    private Boolean exemptionPrivilegeFlag;

    /**
     * billStatus is a separate byte from status, and the class keeps no link between the two.
     */
    private Byte billStatus;

    private Long ownerId;

    private Long lateFeeExemptionItemId;

    private String lateFeeDateStrBegin;

    private String lateFeeDateStrEnd;

    private String chargingItemName;

    /**
     * The rate is a plain BigDecimal with no unit or period attached, and this class does not
     * refer to LateFeeRateDateType.
     */
    private BigDecimal lateFeeRate;

    /**
     * dueDayDeadline is a string kept alongside dueDayCount, and the class does not derive either
     * one from the other.
     */
    private String dueDayDeadline;

    public Long getLateFeeDetailId() {
        return lateFeeDetailId;
    }

    public void setLateFeeDetailId(Long lateFeeDetailId) {
        this.lateFeeDetailId = lateFeeDetailId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public BigDecimal getAmountBillOwed() {
        return amountBillOwed;
    }

    public void setAmountBillOwed(BigDecimal amountBillOwed) {
        this.amountBillOwed = amountBillOwed;
    }

    public Long getDueDayCount() {
        return dueDayCount;
    }

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getAmountExemption() {
        return amountExemption;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Boolean getExemptionPrivilegeFlag() {
        return exemptionPrivilegeFlag;
    }

    public void setExemptionPrivilegeFlag(Boolean exemptionPrivilegeFlag) {
        this.exemptionPrivilegeFlag = exemptionPrivilegeFlag;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getLateFeeExemptionItemId() {
        return lateFeeExemptionItemId;
    }

    public void setLateFeeExemptionItemId(Long lateFeeExemptionItemId) {
        this.lateFeeExemptionItemId = lateFeeExemptionItemId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getLateFeeDateStrBegin() {
        return lateFeeDateStrBegin;
    }

    public void setLateFeeDateStrBegin(String lateFeeDateStrBegin) {
        this.lateFeeDateStrBegin = lateFeeDateStrBegin;
    }

    public String getLateFeeDateStrEnd() {
        return lateFeeDateStrEnd;
    }

    public void setLateFeeDateStrEnd(String lateFeeDateStrEnd) {
        this.lateFeeDateStrEnd = lateFeeDateStrEnd;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public BigDecimal getLateFeeRate() {
        return lateFeeRate;
    }

    public void setLateFeeRate(BigDecimal lateFeeRate) {
        this.lateFeeRate = lateFeeRate;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }
}
