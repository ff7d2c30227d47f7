package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data for a door, identified by doorId and hardwareId. The isSupport flags and isHighlight
 * are Strings, not booleans, so they keep whatever text the sender used. Compare them as strings.
 * doorId is a boxed Long and may be null.
 */
public class AccessControlActionData {
    private String hardwareId;
    private String isSupportSmart;
    private String isSupportQR;
    private String isSupportKeyShowing;
    private String isHighlight;
    private String isSupportFace;
    private String isSupportLongRange;
    private Long doorId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getIsSupportSmart() {
        return isSupportSmart;
    }

    public void setIsSupportSmart(String isSupportSmart) {
        this.isSupportSmart = isSupportSmart;
    }

    public String getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(String isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public String getIsSupportKeyShowing() {
        return isSupportKeyShowing;
    }

    public void setIsSupportKeyShowing(String isSupportKeyShowing) {
        this.isSupportKeyShowing = isSupportKeyShowing;
    }

    public String getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(String isHighlight) {
        this.isHighlight = isHighlight;
    }

    public String getIsSupportFace() {
        return isSupportFace;
    }

    public void setIsSupportFace(String isSupportFace) {
        this.isSupportFace = isSupportFace;
    }

    public String getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public void setIsSupportLongRange(String isSupportLongRange) {
        this.isSupportLongRange = isSupportLongRange;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
