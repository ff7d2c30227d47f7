/*
 * One page of finance receivable rows with a count, a next-page anchor and three BigDecimal totals
 * for tax, the amount without tax and the amount with tax. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListFinanceReceivableReportResponse {

    private Integer nextPageAnchor;
    /**
     * The Integer paging fields start null until the filling code sets them.
     */
    private Integer totalNum;
    /** 所有条目的总税费 */
    private BigDecimal totalTax;
    /** 所有条目的应收款项总价(不含税) */
    private BigDecimal totalReceivableAmount;
    /** 所有条目的应收款项总价(含税) */
    private BigDecimal totalReceivableAmountWithTax;
    /**
     * The rows are kept by reference as given.
     */
    private List<FinanceReceivableReportDTO> receivables;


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

    public List<FinanceReceivableReportDTO> getReceivables() {
        return receivables;
    }

    public void setReceivables(List<FinanceReceivableReportDTO> receivables) {
        this.receivables = receivables;
    }

    public BigDecimal getTotalReceivableAmountWithTax() {
        return totalReceivableAmountWithTax;
    }

    /**
     * The three totals are stored on their own, so the with-tax amount equals the sum of the other
     * two only when the caller sets them that way. For example, 1000 plus 60 tax gives 1060.
     */
    public void setTotalReceivableAmountWithTax(BigDecimal totalReceivableAmountWithTax) {
        this.totalReceivableAmountWithTax = totalReceivableAmountWithTax;
    }

    public BigDecimal getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
