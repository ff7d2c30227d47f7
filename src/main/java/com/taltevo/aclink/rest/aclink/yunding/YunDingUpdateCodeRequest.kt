/*
 * Builds the request carrying a YunDingUpdateCodeCommand to /aclink/yunding/updateCode; the reply
 * class is spelled YundingUpdateCodeRestResponse.
 */
package com.taltevo.aclink.rest.aclink.yunding

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class YunDingUpdateCodeRequest(context: Context, cmd: YunDingUpdateCodeCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/yunding/updateCode")
        setResponseClazz(YundingUpdateCodeRestResponse::class.java)
    }
}
