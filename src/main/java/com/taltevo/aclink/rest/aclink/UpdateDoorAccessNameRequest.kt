/*
 * Sends an UpdateDoorAccessNameCommand to /aclink/getDeviceNameUpdateCmd and reads the reply as an
 * ActivingRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class UpdateDoorAccessNameRequest(context : Context, cmd : UpdateDoorAccessNameCommand) : RestRequestBase(context, cmd)
{
    init {
        // The path ends in getDeviceNameUpdateCmd, not a name matching the class.
        setOriginApi("/aclink/getDeviceNameUpdateCmd")
        setResponseClazz(ActivingRestResponse::class.java)
    }
}
