/*
 * Carries a plate number, a pass identifier and a gate id as strings, with plain accessors and a
 * toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * Uses camelCase fields and does not extend XinLuTongRespEntry, so it has no status or error
 * fields.
 */
public class XinLuTongPlateNumberInfo {

    private String plateNumber;

    private String passPort;

    private String gateId;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPassPort() {
        return passPort;
    }

    public void setPassPort(String passPort) {
        this.passPort = passPort;
    }

    public String getGateId() {
        return gateId;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }
}
