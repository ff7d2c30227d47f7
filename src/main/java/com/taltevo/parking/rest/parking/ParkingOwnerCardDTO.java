package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Pairs a card with its lot in one response; either may be null. status is a separate Byte from
 * the card's own cardStatus, so the two can differ.
 */
public class ParkingOwnerCardDTO {
    private ParkingCardDTO parkingCardDTO;
    private ParkingLotDTO parkingLotDTO;
    private Byte status;

    public ParkingCardDTO getParkingCardDTO() {
        return parkingCardDTO;
    }

    public void setParkingCardDTO(ParkingCardDTO parkingCardDTO) {
        this.parkingCardDTO = parkingCardDTO;
    }

    public ParkingLotDTO getParkingLotDTO() {
        return parkingLotDTO;
    }

    public void setParkingLotDTO(ParkingLotDTO parkingLotDTO) {
        this.parkingLotDTO = parkingLotDTO;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
