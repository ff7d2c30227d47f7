/*
 * Returns one page of alarm records with a Long anchor and an Integer total. The anchor has the
 * same type as the one in the alarm records command, so it can be copied into the next request
 * unchanged.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>records: 报警记录信息，{@link DeviceAlarmRecordDTO}</li>
* <li>nextPageAnchor: 下页锚点</li>
* <li>totalNum: 报警记录总数</li>
* </ul>
*/
public class ListDeviceRelatedAlarmRecordsResponse {
    private List<DeviceAlarmRecordDTO> records;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<DeviceAlarmRecordDTO> getRecords() {
        return records;
    }

    public void setRecords(List<DeviceAlarmRecordDTO> records) {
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
        // Serializes records, anchor and total as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
