package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListParkingCarVerificationsResponse {
    @ItemType(ParkingCarVerificationDTO.class)
    private List<ParkingCarVerificationDTO> requests;

    public List<ParkingCarVerificationDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCarVerificationDTO> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
