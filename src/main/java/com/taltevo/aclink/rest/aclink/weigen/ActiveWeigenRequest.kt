/*
 * Sends a DoorAccessActivingV2Command to /aclink/activeWeigen and reads the reply as a
 * StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen

import android.content.Context

import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

/**
 * The command type is shared with the parent aclink package instead of the weigen package.
 */
class ActiveWeigenRequest(context: Context, cmd: DoorAccessActivingV2Command) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/activeWeigen")
        setResponseClazz(StringRestResponse::class.java)
    }
}
