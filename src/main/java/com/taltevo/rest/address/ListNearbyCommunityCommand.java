package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Nearby-community query. Every field is a boxed type, so any of them may arrive as null rather
 * than zero.
 */
public class ListNearbyCommunityCommand {
    /**
     * pageOffset is a Long here, while SearchCommunityCommand uses an Integer for the same name.
     */
    private Long pageOffset;
    private Byte communityType;
    private Double longitude;
    private Double latigtue;

    public Long getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatigtue() {
        return latigtue;
    }

    public void setLatigtue(Double latigtue) {
        this.latigtue = latigtue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
