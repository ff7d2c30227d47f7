/*
 * Returns one page of device import template settings together with paging data. nextPageAnchor is
 * a Long cursor and totalNum an Integer count, and both are boxed, so null is possible. The bean
 * computes neither value and does not check the list size against totalNum. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.rest.organization.DeviceImportTemplateSettingDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDeviceImportTemplateResponse {
    private List<DeviceImportTemplateSettingDTO> settings;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<DeviceImportTemplateSettingDTO> getSettings() {
        return settings;
    }

    public void setSettings(List<DeviceImportTemplateSettingDTO> settings) {
        this.settings = settings;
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
        return StringHelper.toJsonString(this);
    }
}
