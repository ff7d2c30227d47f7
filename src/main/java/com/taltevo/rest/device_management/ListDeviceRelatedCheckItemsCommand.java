/*
 * Request naming one device, a lifecycle identifier and a standard type flag for listing related
 * check items. All three are nullable wrapper fields set independently through setters.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/**
* <ul>
* <li>privateFlag: 标准类型 0-private type 1-general type，{@link com.taltevo.rest.device_management.StandardTypeEnum}</li>
* <li>deviceId: 设备id</li>
* <li>cycleUniqueId: 生命周期id</li>
* </ul>
*/
public class ListDeviceRelatedCheckItemsCommand {
    /**
     * Byte wrapper, so null stays distinct from 0, which the existing doc gives as one of the two
     * standard types.
     */
    private Byte privateFlag;
    private Long deviceId;
    private String cycleUniqueId;

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getCycleUniqueId() {
        return cycleUniqueId;
    }

    public void setCycleUniqueId(String cycleUniqueId) {
        this.cycleUniqueId = cycleUniqueId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
