package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

public class ListParkingCarVerificationsCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
