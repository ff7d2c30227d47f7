package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Two free-text strings. Nothing here checks or normalises the plate format.
 */
public class VipParkingUseInfoDTO {
    private String parkingLotName;
    private String plateNumber;

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
