/*
 * Carries one page of voucher forms with the total count and a Long anchor for the next page, an
 * anchor rather than the page number used by the account item and receivable responses.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>totalNum: 总条数</li>
 *     <li>voucherFormDTOS: 凭证表单数据</li>
 *     <li>nextPageAnchor: pageAnchor</li>
 * </ul>
 */
public class ListFinanceVoucherFormsResponse {
    private Long nextPageAnchor;
    private Integer totalNum;
    /**
     * The annotation repeats FinanceVoucherFormDTO as the element class because the List's type
     * argument is erased at runtime.
     */
    @ItemType(FinanceVoucherFormDTO.class)
    private List<FinanceVoucherFormDTO> voucherFormDTOS;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<FinanceVoucherFormDTO> getVoucherFormDTOS() {
        return voucherFormDTOS;
    }

    public void setVoucherFormDTOS(List<FinanceVoucherFormDTO> voucherFormDTOS) {
        this.voucherFormDTOS = voucherFormDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
