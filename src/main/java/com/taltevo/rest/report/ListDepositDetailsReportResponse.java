/*
 * One page of deposit detail rows together with seven BigDecimal totals: receivable, owed,
 * received, deducted, refunded, rent-settled and remaining balance. The response only carries
 * these values and computes none of them, so the relations in the field comments hold only as far
 * as the filling code keeps them. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListDepositDetailsReportResponse {

    private Integer nextPageAnchor;
    private Integer totalNum;

    /**
     * Rows and totals are set separately, and nothing here ties the totals to the rows of the
     * current page.
     */
    private List<DepositDetailReportDTO> depositDetails;

    /* 应收押金合计 = 押金金额 + 滞纳金 + 违约金 */
    private BigDecimal totalAmountReceivable;
    /* 应退款总和 */
    private BigDecimal totalAmountOwed;
    /* 实收押金总和 = 所有商家应收押金的实收总和 */
    private BigDecimal totalAmountReceived;
    /* 押金扣除合计 = 物业欠费 + 水电费 + 已退款+ 缴纳租金 */
    private BigDecimal totalDeductionAmount;
    /* 已退款合计 */
    private BigDecimal totalRefundAmount;
    /* 缴纳租金合计 */
    private BigDecimal totalSettlementAmount;
    /* 押金结余合计= 应收押金合计 - 物业欠费 - 水电费 - 已退款 - 缴纳租金 */
    private BigDecimal totalDepositBalance;

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<DepositDetailReportDTO> getDepositDetails() {
        return depositDetails;
    }

    public void setDepositDetails(List<DepositDetailReportDTO> depositDetails) {
        this.depositDetails = depositDetails;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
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

    public BigDecimal getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    /**
     * Following the field comments: with 1000 receivable and deductions of 100 property fees, 50
     * utilities, 200 refunded and 300 rent, the deduction total is 650 and the balance is 350.
     */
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

    /**
     * The balance setter stores any value, including a negative one when deductions exceed the
     * receivable; for example, 500 against 650 gives -150. No clamp is applied.
     */
    public void setTotalDepositBalance(BigDecimal totalDepositBalance) {
        this.totalDepositBalance = totalDepositBalance;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
