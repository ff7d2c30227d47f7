/*
 * Calls /aclink/resetWeigen and reads the reply as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

/**
 * Only a Context is given, through the one-argument base constructor, so no command object is
 * passed.
 */
class ResetWeigenRequest(context: Context) : RestRequestBase(context) {

    init {
        setOriginApi("/aclink/resetWeigen")
        setResponseClazz(StringRestResponse::class.java)
    }
}
