/*
 * Builds the request carrying a CheckCodeCommand to /aclink/yunding/checkCode, with
 * CheckCodeRestResponse registered as the reply type.
 */
package com.taltevo.aclink.rest.aclink.yunding

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class YunDingCheckCodeRequest(context: Context, cmd: CheckCodeCommand) : RestRequestBase(context, cmd){
    init {
        setOriginApi("/aclink/yunding/checkCode")
        setResponseClazz(CheckCodeRestResponse::class.java)
    }
}
