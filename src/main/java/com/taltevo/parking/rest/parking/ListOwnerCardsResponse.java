package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListOwnerCardsResponse {
    @ItemType(ParkingOwnerCardDTO.class)
    private List<ParkingOwnerCardDTO> parkingOwnerCardDTOList;

    public List<ParkingOwnerCardDTO> getParkingOwnerCardDTOList() {
        return parkingOwnerCardDTOList;
    }

    public void setParkingOwnerCardDTOList(List<ParkingOwnerCardDTO> parkingOwnerCardDTOList) {
        this.parkingOwnerCardDTOList = parkingOwnerCardDTOList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
