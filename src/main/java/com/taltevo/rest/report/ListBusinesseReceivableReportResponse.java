/*
 * One page of business receivable rows plus grand totals: the page rows, a total count, an anchor
 * for the next page and three BigDecimal sums. The class computes nothing; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListBusinesseReceivableReportResponse {

    /**
     * nextPageAnchor and totalNum are Integer wrappers and stay null until set. Their value on the
     * last page is decided by the code that fills them.
     */
    private Integer nextPageAnchor;
    private Integer totalNum;
    /** 应收的汇总（月度价格(不含税)*期数） */
    private BigDecimal totalAmountReceivableWithoutTax;
    /** 应收的税额汇总（月度价格(含税)*期数 - 月度价格(不含税)*期数） */
    private BigDecimal totalTaxAmount;
    /** 应收的总价汇总（月度价格(含税)*期数） */
    private BigDecimal totalAmountReceivable;
    private List<BusinessReceivableReportDTO> receivables;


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

    public List<BusinessReceivableReportDTO> getReceivables() {
        return receivables;
    }

    public void setReceivables(List<BusinessReceivableReportDTO> receivables) {
        this.receivables = receivables;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public BigDecimal getTotalAmountReceivableWithoutTax() {
        return totalAmountReceivableWithoutTax;
    }

    public void setTotalAmountReceivableWithoutTax(BigDecimal totalAmountReceivableWithoutTax) {
        this.totalAmountReceivableWithoutTax = totalAmountReceivableWithoutTax;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    /**
     * Each total is set on its own, so the tax sum equals the difference of the other two only if
     * the caller keeps them consistent. For example, 318 with tax and 300 without give a tax of
     * 18.
     */
    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
