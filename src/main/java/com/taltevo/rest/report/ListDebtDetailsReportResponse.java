/*
 * One page of debt detail rows with a count, a next-page anchor, an overall debt amount and a Long
 * day value. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListDebtDetailsReportResponse {

    private Integer totalNum;
    private Integer nextPageAnchor;

    /**
     * The annotation names the list's element class, which the generic type alone does not carry
     * at runtime because of erasure.
     */
    @ItemType(DebtDetailDTO.class)
    private List<DebtDetailDTO> debtDetailDTOS;

    /*欠费项显示*/
    private BigDecimal totalDebt;

    /*最后一次出现逾期的时间*/
    private Long dueDayCount;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<DebtDetailDTO> getDebtDetailDTOS() {
        return debtDetailDTOS;
    }

    public void setDebtDetailDTOS(List<DebtDetailDTO> debtDetailDTOS) {
        this.debtDetailDTOS = debtDetailDTOS;
    }

    public BigDecimal getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(BigDecimal totalDebt) {
        this.totalDebt = totalDebt;
    }

    /**
     * The value is a Long, not a date type. It is stored exactly as the caller supplies it and is
     * null when unset.
     */
    public Long getDueDayCount() {
        return dueDayCount;
    }

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
