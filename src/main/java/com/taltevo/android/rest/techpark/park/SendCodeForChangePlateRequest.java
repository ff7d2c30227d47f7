/*
 * Sends a caller-built SendCodeForChangePlateCommand to /parking/sendCodeForChangePlate, setting
 * only the API path in its constructor.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.SendCodeForChangePlateCommand;

public class SendCodeForChangePlateRequest extends RestRequestBase {

    public SendCodeForChangePlateRequest(Context context, SendCodeForChangePlateCommand cmd) {
        super(context, cmd);

        setApi("/parking/sendCodeForChangePlate");
    }
}
