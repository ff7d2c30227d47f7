/*
 * Sends an AclinkMgmtCommand to /aclink/wifiMgmt.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class WifiMgmtRequest(context: Context, cmd: AclinkMgmtCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/wifiMgmt")
        // The reply type is ActivingRestResponse, which UpdateDoorAccessNameRequest also uses.
        setResponseClazz(ActivingRestResponse::class.java)
    }
}
