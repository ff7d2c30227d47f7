/*
 * Sends a PostQrActiveResultCommand to /aclink/postQrActiveResult, with
 * PostQrActiveResultRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class PostQrActiveResultRequest(context: Context, cmd:PostQrActiveResultCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/postQrActiveResult")
        setResponseClazz(PostQrActiveResultRestResponse::class.java)
    }
}
