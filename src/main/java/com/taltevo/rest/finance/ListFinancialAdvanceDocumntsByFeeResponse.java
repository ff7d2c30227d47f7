/*
 * Lists advance receipt details for a fee with a total count and no paging field. Elements are
 * FinanceReceiptDocumentDetailDTO, the same type the receipts-by-fee response uses, so detailType
 * on each entry tells initial receipts from advance ones.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>totalNum: 预收款总数</li>
 *     <li>documentDetailDTOS: 预收详情列表，参考{@link com.taltevo.rest.finance.FinanceReceiptDocumentDetailDTO}</li>
 * </ul>
 */
public class ListFinancialAdvanceDocumntsByFeeResponse {

    private Integer totalNum;
    @ItemType(FinanceReceiptDocumentDetailDTO.class)
    private List<FinanceReceiptDocumentDetailDTO> documentDetailDTOS;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<FinanceReceiptDocumentDetailDTO> getDocumentDetailDTOS() {
        return documentDetailDTOS;
    }

    public void setDocumentDetailDTOS(List<FinanceReceiptDocumentDetailDTO> documentDetailDTOS) {
        this.documentDetailDTOS = documentDetailDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
