/*
 * Sends a GetFreeSpaceNumCommand to "/parking/getFreeSpaceNum" and names
 * ParkingGetFreeSpaceNumRestResponse for the reply.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetFreeSpaceNumRestResponse;

/** 获取空余车位数目
 * {@link com.taltevo.parking.rest.parking.GetFreeSpaceNumCommand}
 * {@link com.taltevo.parking.rest.parking.parking.ParkingGetFreeSpaceNumRestResponse}
 */
public class GetFreeSpaceNumRequest extends RestRequestBase {

    /**
     * The path is given from "/parking" onward, with a leading slash, in the same form that every
     * request in this package uses.
     */
    public GetFreeSpaceNumRequest(Context context, GetFreeSpaceNumCommand command) {
        super(context, command);
        setApi("/parking/getFreeSpaceNum");
        setResponseClazz(ParkingGetFreeSpaceNumRestResponse.class);
    }
}
