package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Building and apartment names as plain Strings. This class is shared by charging items and
 * charging changes, and either name may be null.
 */
public class BuildingApartmentDTO {
    private String buildingName;
    private String apartmentName;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
