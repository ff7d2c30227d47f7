/*
 * Builds the request to /aclink/yunding/sendVerifyCode, which passes only the context to
 * RestRequestBase and has no command object.
 */
package com.taltevo.aclink.rest.aclink.yunding

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class SendVerifyCodeRequest(context: Context) : RestRequestBase(context){

    init {
        setOriginApi("/aclink/yunding/sendVerifyCode")
        setResponseClazz(SendVerifyCodeRestResponse::class.java)
    }


}
