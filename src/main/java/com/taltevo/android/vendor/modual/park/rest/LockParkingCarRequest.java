/*
 * Sends a LockParkingCarCommand to the lock-car endpoint and expects the shared
 * StringRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.LockParkingCarCommand;
import com.taltevo.rest.StringRestResponse;

/**
 *锁车，解锁信息
 */

public class LockParkingCarRequest extends RestRequestBase {

    public LockParkingCarRequest(Context context, LockParkingCarCommand command) {
        super(context, command);
        setApi("/parking/lockParkingCar");
        // A generic StringRestResponse is used here rather than a parking-specific response class.
        setResponseClazz(StringRestResponse.class);
    }
}
