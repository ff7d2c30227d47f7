/*
 * Returns one page of device management standards with a Long next-page anchor and a total count.
 * The list, anchor and total are independent nullable properties, and nothing here checks that the
 * list size agrees with the total.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>standards: 综合-标准离列表，{@link DeviceManagementStandardDTO}</li>
* </ul>
*/
public class ListDeviceManagementStandardsResponse {
    private List<DeviceManagementStandardDTO> standards;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<DeviceManagementStandardDTO> getStandards() {
        return standards;
    }

    public void setStandards(List<DeviceManagementStandardDTO> standards) {
        this.standards = standards;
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
        // Serializes the standards list, anchor and total as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
