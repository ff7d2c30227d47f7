/*
 * Lists a customer's advance documents with their total count; there is no page number or anchor
 * field, so the response carries no paging position.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>totalNum: 预收款总数</li>
 *     <li>financialReceiptDocumentDTOS: 收款单据详情列表，参考{@link com.taltevo.rest.finance.AdvanceDocumentDTO}</li>
 * </ul>
 */
public class ListFinancialAdvanceDocumntsByCustomerResponse {

    private Integer totalNum;
    @ItemType(AdvanceDocumentDTO.class)
    private List<AdvanceDocumentDTO> financialReceiptDocumentDTOS;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<AdvanceDocumentDTO> getFinancialReceiptDocumentDTOS() {
        return financialReceiptDocumentDTOS;
    }

    public void setFinancialReceiptDocumentDTOS(List<AdvanceDocumentDTO> financialReceiptDocumentDTOS) {
        this.financialReceiptDocumentDTOS = financialReceiptDocumentDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
