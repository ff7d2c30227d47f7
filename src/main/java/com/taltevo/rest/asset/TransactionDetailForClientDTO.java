/*
 * Holds a shortened order view: order number, payment time, status, payment type, amounts and fee.
 * It also holds a list of TransactionDetailForClientItemDTO groups, each carrying a date string, a
 * total and its transaction items. Fields start null and setters store references as given, so the
 * group list is shared with whoever set it. toString returns StringHelper.toJsonString of the
 * object.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class TransactionDetailForClientDTO {

    private String generalOrderNumber;

    private String paymentTime;

    /**
     * Boxed Byte; null means unset, and unboxing it throws NullPointerException.
     */
    private Byte orderStatus;

    private Integer paymentType;

    /**
     * Compare with compareTo, not equals, since BigDecimal equals treats 3.0 and 3.00 as
     * different.
     */
    private BigDecimal amountRealPayGeneralOrder;

    private BigDecimal amountGeneralOrder;

    /**
     * No total is derived here; amountGeneralOrder and amountRealPayGeneralOrder are set
     * independently of the groups' amountTotal values.
     */
    private List<TransactionDetailForClientItemDTO> transactionDetailBillList;

    private BigDecimal orderFee;

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public BigDecimal getAmountRealPayGeneralOrder() {
        return amountRealPayGeneralOrder;
    }

    public void setAmountRealPayGeneralOrder(BigDecimal amountRealPayGeneralOrder) {
        this.amountRealPayGeneralOrder = amountRealPayGeneralOrder;
    }

    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public List<TransactionDetailForClientItemDTO> getTransactionDetailBillList() {
        return transactionDetailBillList;
    }

    public void setTransactionDetailBillList(List<TransactionDetailForClientItemDTO> transactionDetailBillList) {
        this.transactionDetailBillList = transactionDetailBillList;
    }

    public BigDecimal getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
