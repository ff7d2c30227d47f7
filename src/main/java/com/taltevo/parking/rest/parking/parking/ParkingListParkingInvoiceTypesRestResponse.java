package com.taltevo.parking.rest.parking.parking;

import com.taltevo.parking.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * The list is stored by reference as given; it is null, not empty, when unset.
 */
public class ParkingListParkingInvoiceTypesRestResponse extends RestResponseBase {
    private List<ParkingInvoiceTypeDTO> response;

    public List<ParkingInvoiceTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingInvoiceTypeDTO> response) {
        this.response = response;
    }
}
