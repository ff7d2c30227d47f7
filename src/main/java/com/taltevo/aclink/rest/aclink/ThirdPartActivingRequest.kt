/*
 * Wraps a ThirdPartActivingCommand as a request to /aclink/thirdPartActiving and reads the reply
 * as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

class ThirdPartActivingRequest(context: Context, cmd: ThirdPartActivingCommand) : RestRequestBase(context, cmd) {

    init {
        // The path and reply type are set once per instance, during construction.
        setOriginApi("/aclink/thirdPartActiving")
        setResponseClazz(StringRestResponse::class.java)
    }
}
