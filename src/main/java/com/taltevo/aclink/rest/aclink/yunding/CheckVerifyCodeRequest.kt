/*
 * Builds the REST request that sends a CheckVerifyCodeCommand to /aclink/yunding/checkVerifyCode
 * and registers CheckVerifyCodeRestResponse as its reply type.
 */
package com.taltevo.aclink.rest.aclink.yunding

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class CheckVerifyCodeRequest(context: Context, command: CheckVerifyCodeCommand) : RestRequestBase(context, command){
    init {
        setOriginApi("/aclink/yunding/checkVerifyCode")
        setResponseClazz(CheckVerifyCodeRestResponse::class.java)
    }
}
