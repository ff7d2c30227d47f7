package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * List payload held by reference; null rather than empty when never set.
 */
public class ParkingListParkingLotsRestResponse extends RestResponseBase {
    private List<ParkingLotDTO> response;

    public List<ParkingLotDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingLotDTO> response) {
        this.response = response;
    }
}
