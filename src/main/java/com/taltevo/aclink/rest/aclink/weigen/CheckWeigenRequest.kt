/*
 * Sends a BaseWeigenCommand to /aclink/checkWeigen and reads a CheckWeigenRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * ConfigWeigenRequest takes this same command type.
 */
class CheckWeigenRequest(context: Context, cmd: BaseWeigenCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/checkWeigen")
        setResponseClazz(CheckWeigenRestResponse::class.java)
    }
}
