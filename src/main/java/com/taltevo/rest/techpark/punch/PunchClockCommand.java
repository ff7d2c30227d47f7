package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * A punch can carry location in two ways: latitude and longitude, or wifiMac. All are nullable, so
 * a request may hold either, both or neither.
 */
public class PunchClockCommand {
    /**
     * punchType is a raw Byte. PunchType.fromCode maps it and returns null for an unknown code.
     */
    private Byte punchType;
    private Double latitude;
    private Double longitude;
    /**
     * updateOffDutyFlag is a raw Byte whose codes are not defined in this class.
     */
    private Byte updateOffDutyFlag;
    private String wifiMac;
    private Long enterpriseId;
    private String identification;

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Byte getUpdateOffDutyFlag() {
        return updateOffDutyFlag;
    }

    public void setUpdateOffDutyFlag(Byte updateOffDutyFlag) {
        this.updateOffDutyFlag = updateOffDutyFlag;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
