/*
 * Sends a BaseWeigenCommand to /aclink/configWeigen and reads the reply as a
 * ConfigWeigenRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ConfigWeigenRequest(context: Context, cmd: BaseWeigenCommand) : RestRequestBase(context, cmd) {

    init {
        // This setter shares its command type with CheckWeigenRequest.
        setOriginApi("/aclink/configWeigen")
        setResponseClazz(ConfigWeigenRestResponse::class.java)
    }
}
