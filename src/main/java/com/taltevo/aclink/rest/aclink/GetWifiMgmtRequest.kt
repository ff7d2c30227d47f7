/*
 * Sends an AclinkMgmtCommand to /aclink/getWifiMgmtCmd, with ActivingRestResponse set as the
 * response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class GetWifiMgmtRequest(context: Context,cmd:AclinkMgmtCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/getWifiMgmtCmd")
        setResponseClazz(ActivingRestResponse::class.java)
    }

}
