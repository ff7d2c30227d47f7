package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Describes where a parked car is. Every field is set on its own, so the class does not keep any
 * of them consistent with the others.
 */
public class ParkingCarLocationDTO {
    private String parkingName;
    private String spaceNo;
    private String location;
    private String floorName;
    private String plateNumber;
    /**
     * parkingTime is text while entryTime is a Long. Neither is computed from the other, so a
     * caller that changes one must update the other.
     */
    private String parkingTime;
    private Long entryTime;
    private String carImageUrl;

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(String parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public void setCarImageUrl(String carImageUrl) {
        this.carImageUrl = carImageUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
