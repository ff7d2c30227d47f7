/*
 * Holds one page of device cycle entries, an anchor for requesting the next page and a total
 * count. Each field is a nullable property that the producer fills through setters and a caller
 * reads back.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDeviceCyclesResponse {
    private List<DeviceCycleDTO> deviceCycles;
    private Integer nextPageAnchor;
    private Integer totalNum;

    public List<DeviceCycleDTO> getDeviceCycles() {
        return deviceCycles;
    }

    public void setDeviceCycles(List<DeviceCycleDTO> deviceCycles) {
        this.deviceCycles = deviceCycles;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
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
        // Serializes the whole object, nested list included, as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
