/*
 * Sends an AclinkRemoteOpenByHardwareIdCommand to /aclink/remoteOpenByHardwareId; the response
 * class is the shared StringRestResponse from com.taltevo.rest.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

 class RemoteOpenByHardwareIdRequest(context: Context, cmd:AclinkRemoteOpenByHardwareIdCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/remoteOpenByHardwareId")
        setResponseClazz(StringRestResponse::class.java)
    }
}
