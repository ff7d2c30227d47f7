/*
 * Sends a SetTopKeyListCommand to /aclink/setTopKeyList, using the shared StringRestResponse as
 * its response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

 class SetTopKeyListRequest(context: Context, cmd:SetTopKeyListCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/setTopKeyList")
        setResponseClazz(StringRestResponse::class.java)
    }
}
