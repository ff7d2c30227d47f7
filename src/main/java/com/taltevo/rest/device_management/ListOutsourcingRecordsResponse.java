/*
 * Returns one page of outsourcing change records with a Long anchor and an Integer total. It has
 * the same shape as the alarm record response and differs only in element type.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>records: 外包变更记录，{@link OutsourcingRecordDTO}</li>
* <li>nextPageAnchor: 下页锚点</li>
* <li>totalNum: 外包变更记录总数</li>
* </ul>
*/
public class ListOutsourcingRecordsResponse {
    private List<OutsourcingRecordDTO> records;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<OutsourcingRecordDTO> getRecords() {
        return records;
    }

    public void setRecords(List<OutsourcingRecordDTO> records) {
        this.records = records;
    }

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

    @Override
    public String toString() {
        // Serializes records, anchor and total as JSON through the shared helper, nested entries
        // included.
        return StringHelper.toJsonString(this);
    }
}
