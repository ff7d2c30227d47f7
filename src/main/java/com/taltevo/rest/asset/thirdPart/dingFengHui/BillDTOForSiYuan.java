/*
 * Flat carrier for one bill: its date strings, per-bill amounts, account-wide totals, charging
 * item names, a charge status code, a late fee amount and a bill group name. Every field is
 * nullable and has a plain getter and setter, with no checks between fields; toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.asset.thirdPart.dingFengHui;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class BillDTOForSiYuan {

    /**
     * Opaque string; nothing in this class derives or checks it.
     */
    private String key;
    private String dateStr;//账单日期
    /**
     * Amounts are BigDecimal with no scale or sign enforced; per-bill and account-wide values sit
     * side by side, and nothing here keeps the totals equal to any sum of bill amounts.
     */
    private BigDecimal amountOwed;//费用余额
    private BigDecimal amountReceivable;//账单金额
    private BigDecimal totalAmountOwed;//该账号所有费项余额
    private BigDecimal totalAmountReceivable;//该账号待缴账单总额
    /**
     * Free-form string kept apart from dateStrBegin and dateStrEnd; none of the three is parsed or
     * compared here.
     */
    private String billDuration;
    private List<String> chargingItemNameList;
    /**
     * Nullable Byte code, not interpreted in this class.
     */
    private Byte chargeStatus;
    private String dateStrBegin;
    private String dateStrEnd;
    /**
     * Separate from amountOwed; this class never adds one to the other.
     */
    private BigDecimal lateFeeOwed;
    private String billGroupName;
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public String getBillDuration() {
        return billDuration;
    }

    public void setBillDuration(String billDuration) {
        this.billDuration = billDuration;
    }

    public List<String> getChargingItemNameList() {
        return chargingItemNameList;
    }

    public void setChargingItemNameList(List<String> chargingItemNameList) {
        this.chargingItemNameList = chargingItemNameList;
    }

    public Byte getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(Byte chargeStatus) {
        this.chargeStatus = chargeStatus;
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


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public void setLateFeeOwed(BigDecimal lateFeeOwed) {
        this.lateFeeOwed = lateFeeOwed;
    }

    public BigDecimal getLateFeeOwed() {
        return lateFeeOwed;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public String getBillGroupName() {
        return billGroupName;
    }
}
