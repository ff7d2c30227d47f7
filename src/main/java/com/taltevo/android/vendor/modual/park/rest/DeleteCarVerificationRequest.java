/*
 * Sends a DeleteCarVerificationCommand to the delete-verification endpoint and also holds a
 * ParkingCarVerificationDTO beside it. The DTO sits in a plain field with a setter and a getter;
 * nothing in this class hands it to the base class or copies it into the command.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.DeleteCarVerificationCommand;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCarVerificationByIdRestResponse;

/**** 删除绑定
 */

    public class DeleteCarVerificationRequest extends RestRequestBase {
    /**
     * Stays null until setParkingCarVerificationDTO is called, because the constructor never
     * assigns it.
     */
    private ParkingCarVerificationDTO parkingCarVerificationDTO;
    public DeleteCarVerificationRequest(Context context, DeleteCarVerificationCommand command) {
        super(context, command);
        setApi("/parking/deleteCarVerification");
        // The reply type set here is ParkingGetParkingCarVerificationByIdRestResponse, the by-id
        // lookup response, rather than a delete-specific class.
        setResponseClazz(ParkingGetParkingCarVerificationByIdRestResponse.class);
    }

    public void setParkingCarVerificationDTO(ParkingCarVerificationDTO parkingCarVerificationDTO) {
        this.parkingCarVerificationDTO = parkingCarVerificationDTO;
    }

    public ParkingCarVerificationDTO getParkingCarVerificationDTO() {
        return parkingCarVerificationDTO;
    }
}
