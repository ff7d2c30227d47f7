/*
 * Response for a category listing: one page of category DTOs, a total count and an anchor for
 * requesting the next page. The constructor leaves every field null, and toString gives JSON via
 * StringHelper.
 */
package com.taltevo.rest.device_management.op;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDeviceCategoriesResponse {
    private List<DeviceCategoryDTO> deviceCategories;
    private Integer totalNum;
    /**
     * This anchor is a Long, while the monitor responses in this package use an Integer anchor, so
     * values cannot be passed between them without conversion.
     */
    private Long nextPageAnchor;
    
    public ListDeviceCategoriesResponse() {
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<DeviceCategoryDTO> getDeviceCategories() {
        return deviceCategories;
    }

    public void setDeviceCategories(
            List<DeviceCategoryDTO> deviceCategories) {
        this.deviceCategories = deviceCategories;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
