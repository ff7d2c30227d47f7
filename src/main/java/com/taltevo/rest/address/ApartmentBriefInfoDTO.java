package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Brief apartment view with building and apartment names. Equality is not overridden, so matching
 * ids still mean distinct objects.
 */
public class ApartmentBriefInfoDTO {
    private String buildingName;
    private String apartmentName;
    private Long id;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
