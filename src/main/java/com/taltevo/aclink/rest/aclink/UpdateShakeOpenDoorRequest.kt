/*
 * Sends an UpdateShakeOpenDoorCommand, taken from the user package, to /user/updateShakeOpenDoor
 * and reads a RestResponseBase reply.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand

class UpdateShakeOpenDoorRequest(context : Context, cmd : UpdateShakeOpenDoorCommand) : RestRequestBase(context, cmd)
{
    init {
        // Unlike the aclink requests beside it, this path is set with setApi, not setOriginApi,
        // and sits under /user.
        setApi("/user/updateShakeOpenDoor")
        setResponseClazz(RestResponseBase::class.java)
    }
}
