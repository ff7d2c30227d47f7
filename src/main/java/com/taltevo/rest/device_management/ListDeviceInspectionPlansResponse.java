/*
 * Returns one page of inspection plan entries with a Long next-page anchor and an Integer total
 * count. The producer sets the values through setters and they pass through unchanged.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDeviceInspectionPlansResponse {
    private List<DevicePlanDTO> plans;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<DevicePlanDTO> getPlans() {
        return plans;
    }

    public void setPlans(List<DevicePlanDTO> plans) {
        this.plans = plans;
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
        // Outputs all three fields as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
