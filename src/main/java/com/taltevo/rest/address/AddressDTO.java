package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * One address record. buildingId is a String while the other ids are Long, so it cannot be read as
 * a numeric id.
 */
public class AddressDTO {
    private String address;
    private Long id;
    private Long cityId;
    private String buildingId;
    private String cityName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
