/*
 * Sends a RefuseCardRequestCommand to "/parking/refuseCardRequest".
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.RefuseCardRequestCommand;

/** 拒绝开卡
 */

public class RefuseCardRequest extends RestRequestBase {

    /**
     * Only the path is set, so this request names no response class of its own.
     */
    public RefuseCardRequest(Context context, RefuseCardRequestCommand command) {
            super(context, command);

            setApi("/parking/refuseCardRequest");
    }
}
