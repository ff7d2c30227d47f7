/*
 * Extends XinLuTongRespEntry with a gate name, a park serial and an enter time, and redeclares
 * ParkId, Status and ErrorMessage as its own fields. Its overrides of the parent's accessors read
 * and write these local copies. Code that holds the object as a XinLuTongRespEntry therefore still
 * sees the values stored here.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

public class XinLuNoPlateEnterInfo extends XinLuTongRespEntry {

    private String GateName;

    private String ParkSerial;

    /**
     * Shadows the parent's private ParkId. Calls to setParkId on this class never reach the
     * parent's field, which stays null.
     */
    private String ParkId;

    private Integer Status;

    private String ErrorMessage;

    private String EnterTime;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    @Override
    public String getParkId() {
        return ParkId;
    }

    @Override
    public void setParkId(String parkId) {
        ParkId = parkId;
    }

    public String getEnterTime() {
        return EnterTime;
    }

    public void setEnterTime(String enterTime) {
        EnterTime = enterTime;
    }

    public String getGateName() {
        return GateName;
    }

    public void setGateName(String gateName) {
        GateName = gateName;
    }

    public String getParkSerial() {
        return ParkSerial;
    }

    public void setParkSerial(String parkSerial) {
        ParkSerial = parkSerial;
    }

    @Override
    public String getErrorMessage() {
        return ErrorMessage;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @Override
    public Integer getStatus() {
        return Status;
    }

    @Override
    public void setStatus(Integer status) {
        Status = status;
    }
}
