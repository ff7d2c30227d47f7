/*
 * Groups transaction items under one date string together with a total amount; the total is stored
 * as set and never computed from the items. toString returns StringHelper.toJsonString of the
 * object.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class TransactionDetailForClientItemDTO {

    private String dateStr;

    private BigDecimal amountTotal;

    /**
     * Stored by reference, so changes to the caller's list show through here.
     */
    private List<TransactionItemDTO> transactionItemList;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public BigDecimal getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(BigDecimal amountTotal) {
        this.amountTotal = amountTotal;
    }

    public List<TransactionItemDTO> getTransactionItemList() {
        return transactionItemList;
    }

    public void setTransactionItemList(List<TransactionItemDTO> transactionItemList) {
        this.transactionItemList = transactionItemList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
