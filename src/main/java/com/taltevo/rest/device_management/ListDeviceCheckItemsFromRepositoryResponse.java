/*
 * Returns one page of DeviceCheckItemForRelateDTO entries with an Integer nextPageAnchor and an
 * Integer totalNum, both of which may be null. GetDeviceImportTemplateResponse uses a Long anchor
 * instead, so code that forwards anchors must not assume one type. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDeviceCheckItemsFromRepositoryResponse {
    private List<DeviceCheckItemForRelateDTO> checkItems;
    private Integer nextPageAnchor;
    private Integer totalNum;

    public List<DeviceCheckItemForRelateDTO> getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(List<DeviceCheckItemForRelateDTO> checkItems) {
        this.checkItems = checkItems;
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
        return StringHelper.toJsonString(this);
    }
}
