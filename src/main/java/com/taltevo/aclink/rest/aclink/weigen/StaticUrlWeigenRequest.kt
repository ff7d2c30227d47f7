/*
 * Calls /aclink/staticUrlWeigen and reads the reply as a StaticUrlWeigenRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * As in ResetWeigenRequest, no command object is passed to the base constructor.
 */
class StaticUrlWeigenRequest(context: Context) : RestRequestBase(context) {

    init {
        setOriginApi("/aclink/staticUrlWeigen")
        setResponseClazz(StaticUrlWeigenRestResponse::class.java)
    }
}
