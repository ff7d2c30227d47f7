/*
 * Sends an UpdateDoorAccessCommand to /aclink/updateDoorAccess.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

class UpdateDoorAccessRequest(context: Context,cmd: UpdateDoorAccessCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/updateDoorAccess")
        // The reply is read as the base type RestResponseBase rather than as a payload-specific
        // subclass.
        setResponseClazz(RestResponseBase::class.java)
    }
}
