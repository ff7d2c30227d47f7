/*
 * Lists the receipt records of a bill item as FinanceReceiptDocumentDetailDTO entries with a total
 * count; it has the same shape as the advance-by-fee response and carries no paging field.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>totalNum: 数据总数</li>
 *     <li>documentDetailDTOS: 账单条目的收款数据，参考{@link com.taltevo.rest.finance.FinanceReceiptDocumentDetailDTO}</li>
 * </ul>
 */
public class ListFinancialReceiptDocumntsByFeeResponse {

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
