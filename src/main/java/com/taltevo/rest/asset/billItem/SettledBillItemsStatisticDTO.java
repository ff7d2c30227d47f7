/*
 * Aggregates settled bill items into three BigDecimal totals, receivable, received and owed,
 * exposed through plain accessors and rendered as JSON by toString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * Nothing here computes the totals or checks that owed equals receivable minus received; whatever
 * the caller sets is reported, and unset totals stay null.
 */
public class SettledBillItemsStatisticDTO {
    /**
     * <b>总应收</b>
     *
     */
    private BigDecimal totalAmountReceivable;
    /**
     * <b>总实收</b>
     *
     */
    private BigDecimal totalAmountReceived;
    /**
     * <b>总欠费</b>
     *
     */
    private BigDecimal totalAmountOwed;

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceived() {
        return totalAmountReceived;
    }

    public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
        this.totalAmountReceived = totalAmountReceived;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
