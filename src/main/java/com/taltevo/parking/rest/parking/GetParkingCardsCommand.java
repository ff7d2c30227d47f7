package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

public class GetParkingCardsCommand {
    private String plateNumber;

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
