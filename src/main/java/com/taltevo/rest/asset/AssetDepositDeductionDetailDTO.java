package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AssetDepositDeductionDetailDTO {
    private String chargingItemName;
    private String customerName;
    /**
     * Compare amounts with compareTo, because BigDecimal.equals also compares scale: 2.0 and 2.00
     * are unequal.
     */
    private BigDecimal deductionAmount;
    /**
     * Begin and end dates are plain strings. No format, or ordering between the two, is enforced
     * here.
     */
    private String dateStrBegin;
    private String dateStrEnd;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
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
}
