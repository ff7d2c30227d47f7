/*
 * Holds a remote-open request: a namespace plus optional identifiers for a device, a door and a
 * serial number. toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.shangtang;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ShangTangRemoteOpenCommand {
    @NotNull
    private Integer namespaceId;
    private Long shangTangDeviceId;
    private Long doorId;
    private String sn;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getShangTangDeviceId() {
        return shangTangDeviceId;
    }

    public void setShangTangDeviceId(Long shangTangDeviceId) {
        this.shangTangDeviceId = shangTangDeviceId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
