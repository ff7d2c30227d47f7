/*
 * Request for a page of alarm records tied to one device: the caller sets the device id, the
 * anchor for paging onward and the size field. All are wrapper types, so unset values stay null.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/**
* <ul>
* <li>deviceId: 设备id</li>
* <li>nextPageAnchor: 下页锚点</li>
* <li>totalNum: 页面大小</li>
* </ul>
*/
public class ListDeviceRelatedAlarmRecordsCommand {
    private Long deviceId;
    /**
     * Has the same Long type as the anchor in ListDeviceRelatedAlarmRecordsResponse, so a returned
     * anchor can be set here unchanged.
     */
    private Long nextPageAnchor;
    private Integer totalNum;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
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
