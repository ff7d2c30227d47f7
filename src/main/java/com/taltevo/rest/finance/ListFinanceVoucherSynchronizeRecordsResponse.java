/*
 * Carries one page of voucher synchronization records, with the total count and a Long anchor for
 * the next page, and renders as JSON through toString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>totalNum: 数据总条数</li>
 * <li>nextPageAnchor: pageAnchor</li>
 * <li>synchronizeRecordDTOS: 同步记录 dto</li>
 * </ul>
 */
public class ListFinanceVoucherSynchronizeRecordsResponse {
    /**
     * Long here, as in the voucher and voucher form responses, unlike the Integer anchor of the
     * account code response.
     */
    private Long nextPageAnchor;
    private Integer totalNum;
    @ItemType(FinanceVoucherSynchronizeRecordDTO.class)
    private List<FinanceVoucherSynchronizeRecordDTO> synchronizeRecordDTOS;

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

    public List<FinanceVoucherSynchronizeRecordDTO> getSynchronizeRecordDTOS() {
        return synchronizeRecordDTOS;
    }

    public void setSynchronizeRecordDTOS(List<FinanceVoucherSynchronizeRecordDTO> synchronizeRecordDTOS) {
        this.synchronizeRecordDTOS = synchronizeRecordDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
