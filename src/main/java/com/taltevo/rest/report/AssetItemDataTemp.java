/*
 * Holds a pair of BigDecimal amounts for one report item, and toString hands its text form to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AssetItemDataTemp {

    /**
     * Both amounts start at BigDecimal.ZERO, so a caller can call add on them before any setter
     * runs. Passing null to a setter removes that guarantee.
     */
    private BigDecimal amountReceivableAmount = BigDecimal.ZERO;
    private BigDecimal amountReceivedAmount = BigDecimal.ZERO;

    public BigDecimal getAmountReceivableAmount() {
        return amountReceivableAmount;
    }

    public void setAmountReceivableAmount(BigDecimal amountReceivableAmount) {
        this.amountReceivableAmount = amountReceivableAmount;
    }

    public BigDecimal getAmountReceivedAmount() {
        return amountReceivedAmount;
    }

    public void setAmountReceivedAmount(BigDecimal amountReceivedAmount) {
        this.amountReceivedAmount = amountReceivedAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
