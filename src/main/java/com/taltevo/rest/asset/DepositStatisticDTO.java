/*
 * Aggregates deposit totals: amounts owed and received, amounts to be refunded, deducted or
 * settled, the current balance sum, and amounts already refunded, settled or deducted. Each total
 * is an independent BigDecimal with its own getter and setter. The DTO computes none of them and
 * checks no relation between them. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class DepositStatisticDTO {
    private BigDecimal totalAmountOwed;//押金总应收金额
    private BigDecimal totalAmountReceived;//总实收金额
    /**
     * The to-be-processed totals and the already-processed ones are separate fields, for example
     * totalAmountToRefund and totalRefundAmount. A caller combining such a pair must handle null
     * first, since BigDecimal.subtract with a null argument throws NullPointerException.
     */
    private BigDecimal totalAmountToRefund;//总退款金额
    private BigDecimal totalAmountToDeduct;//总扣款金额
    private BigDecimal totalAmountToSettle;//要结算金额
    private BigDecimal totalDepositBalance;//当前余额总和
    private BigDecimal totalRefundAmount;//已退款金额
    private BigDecimal totalSettlementAmount;//已结算金额
    private BigDecimal totalDeductionAmount;//已扣款金额

    public BigDecimal getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    public void setTotalDeductionAmount(BigDecimal totalDeductionAmount) {
        this.totalDeductionAmount = totalDeductionAmount;
    }

    public BigDecimal getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public BigDecimal getTotalSettlementAmount() {
        return totalSettlementAmount;
    }

    public void setTotalSettlementAmount(BigDecimal totalSettlementAmount) {
        this.totalSettlementAmount = totalSettlementAmount;
    }

    public BigDecimal getTotalDepositBalance() {
        return totalDepositBalance;
    }

    public void setTotalDepositBalance(BigDecimal totalDepositBalance) {
        this.totalDepositBalance = totalDepositBalance;
    }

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

    public BigDecimal getTotalAmountToRefund() {
        return totalAmountToRefund;
    }

    public void setTotalAmountToRefund(BigDecimal totalAmountToRefund) {
        this.totalAmountToRefund = totalAmountToRefund;
    }

    public BigDecimal getTotalAmountToDeduct() {
        return totalAmountToDeduct;
    }

    public void setTotalAmountToDeduct(BigDecimal totalAmountToDeduct) {
        this.totalAmountToDeduct = totalAmountToDeduct;
    }

    public BigDecimal getTotalAmountToSettle() {
        return totalAmountToSettle;
    }

    public void setTotalAmountToSettle(BigDecimal totalAmountToSettle) {
        this.totalAmountToSettle = totalAmountToSettle;
    }



    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
