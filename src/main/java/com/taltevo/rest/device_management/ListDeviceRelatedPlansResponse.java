/*
 * Returns one page of plans a device takes part in, with a Long anchor and an Integer total. It
 * uses the same element and field types as the inspection and maintenance plan list responses.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
* <li>plans: {@link DevicePlanDTO} 设备参与的计划</li>
* <li>nextPageAnchor: 锚点</li>
* <li>totalNum: 总大小</li>
* </ul>
*/
public class ListDeviceRelatedPlansResponse {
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
        // Serializes plans, anchor and total as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
