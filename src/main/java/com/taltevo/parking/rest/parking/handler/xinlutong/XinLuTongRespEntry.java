/*
 * Base for the XinLuTong response classes, holding a park id, an integer status and an error
 * message behind plain accessors.
 */
package com.taltevo.parking.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

public class XinLuTongRespEntry {

    /**
     * Field names start with a capital letter while the accessors use the getParkId style. A tool
     * that reads fields therefore sees a different key spelling than one that reads getters.
     */
    private String ParkId;

    private Integer Status;

    private String ErrorMessage;


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getParkId() {
        return ParkId;
    }

    /**
     * Subclasses may override this accessor, as XinLuNoPlateEnterInfo does, and in that case this
     * field is bypassed and stays null.
     */
    public Integer getStatus() {
        return Status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setParkId(String parkId) {
        ParkId = parkId;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
