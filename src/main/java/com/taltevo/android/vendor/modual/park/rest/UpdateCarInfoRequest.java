/*
 * Sends an UpdateCarInfoCommand to "/parking/updateCarInfo" and expects a StringRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.UpdateCarInfoCommand;
import com.taltevo.rest.StringRestResponse;

/** 修改车辆信息
 */

public class UpdateCarInfoRequest extends RestRequestBase {

    public UpdateCarInfoRequest(Context context,UpdateCarInfoCommand command) {
        super(context, command);

        setApi("/parking/updateCarInfo");
        // This shares StringRestResponse with the lock-car request rather than using a
        // parking-specific type.
        setResponseClazz(StringRestResponse.class);
    }
}
