/*
 * Returns one page of delivery records together with a total count; the count is a Long kept
 * separately from the list, so it need not equal dtos.size(). toString renders the response as
 * JSON.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DingzhiEliveListDeliveryRecordsResponse {
    private List<DingzhiEliveDeliveryRecordDTO> dtos;
    private Long totalCount;

    public DingzhiEliveListDeliveryRecordsResponse() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<DingzhiEliveDeliveryRecordDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DingzhiEliveDeliveryRecordDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
