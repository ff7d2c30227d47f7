/*
 * Sends a GetParkingCarLockInfoCommand to the car-lock-info endpoint and names
 * ParkingGetParkingCarLockInfoRestResponse as the reply type.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingCarLockInfoRestResponse;

/** 获取车辆锁车，解锁信息
 */

public class GetParkingCarLockInfoRequest  extends RestRequestBase {

    /**
     * The lock action itself goes through LockParkingCarRequest; this request only uses the
     * lock-info path.
     */
    public GetParkingCarLockInfoRequest(Context context, GetParkingCarLockInfoCommand command) {
        super(context, command);
        setApi("/parking/getParkingCarLockInfo");
        setResponseClazz(ParkingGetParkingCarLockInfoRestResponse.class);
    }
}
