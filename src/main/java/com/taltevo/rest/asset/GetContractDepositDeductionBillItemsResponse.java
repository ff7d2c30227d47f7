/*
 * Returns a list of DepositDeductionBillItemDTO entries together with a total count and a flag
 * about fetching more data.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.DepositDeductionBillItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetContractDepositDeductionBillItemsResponse {
    /**
     * The annotation names the element class and should stay equal to the List's type parameter.
     */
    @ItemType(DepositDeductionBillItemDTO.class)
    private List<DepositDeductionBillItemDTO> simpleBillItemDTOS;
    /**
     * Set on its own, so totalNum need not equal the size of simpleBillItemDTOS; a caller paging
     * through results should read both.
     */
    private Long totalNum;
    private Byte searchFlag;//用来标记是否需要拉更多数据

    public List<DepositDeductionBillItemDTO> getSimpleBillItemDTOS() {
        return simpleBillItemDTOS;
    }

    public void setSimpleBillItemDTOS(List<DepositDeductionBillItemDTO> simpleBillItemDTOS) {
        this.simpleBillItemDTOS = simpleBillItemDTOS;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Byte getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(Byte searchFlag) {
        this.searchFlag = searchFlag;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
