/*
 * Returns one page of receivable documents together with two counts: accordTotalNum for records
 * matching the query and totalNum for fee items overall, so the two need not be equal. Paging is
 * by page number rather than by anchor.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>accordTotalNum: 符合条件的记录总数</li>
 *     <li>nextPageNum: 下一页的页码</li>
 *     <li>totalNum: 缴费项目的总数</li>
 *     <li>financialReceivableDocumnts: 缴费列表，参考{@link com.taltevo.rest.finance.FinancialReceivableDocumentDTO}</li>
 * </ul>
 */
public class ListAccordReceivableDocumntsResponse {

    private Integer accordTotalNum;
    private Integer nextPageNum;
    private Integer totalNum;
    @ItemType(FinancialReceivableDocumentDTO.class)
    private List<FinancialReceivableDocumentDTO> financialReceivableDocumnts;

    public Integer getAccordTotalNum() {
        return accordTotalNum;
    }

    public void setAccordTotalNum(Integer accordTotalNum) {
        this.accordTotalNum = accordTotalNum;
    }

    public Integer getNextPageNum() {
        return nextPageNum;
    }

    public void setNextPageNum(Integer nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<FinancialReceivableDocumentDTO> getFinancialReceivableDocumnts() {
        return financialReceivableDocumnts;
    }

    public void setFinancialReceivableDocumnts(List<FinancialReceivableDocumentDTO> financialReceivableDocumnts) {
        this.financialReceivableDocumnts = financialReceivableDocumnts;
    }

    /**
     * Printing or logging this response goes through StringHelper.toJsonString rather than
     * Object's default identity text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
