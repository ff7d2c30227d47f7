/*
 * Carries one bill for payment: its id, the amount received and its item list. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.billItem.SimpleBillItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class BillForPaymentDTO {
    private String billId;
    /**
     * Kept as a String rather than a BigDecimal, so no parsing or scale check happens here;
     * convert it before doing any arithmetic.
     */
    private String amountReceived;//实收金额
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<SimpleBillItemDTO> billItemList;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(String amountReceived) {
        this.amountReceived = amountReceived;
    }

    public List<SimpleBillItemDTO> getBillItemList() {
        return billItemList;
    }

    public void setBillItemList(List<SimpleBillItemDTO> billItemList) {
        this.billItemList = billItemList;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
