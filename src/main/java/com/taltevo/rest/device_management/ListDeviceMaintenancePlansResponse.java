/*
 * Returns one page of maintenance plan entries. It uses the same DevicePlanDTO element type, Long
 * anchor and Integer total as the inspection plan response, matching it field for field.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDeviceMaintenancePlansResponse {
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
        // Serializes all three fields as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
