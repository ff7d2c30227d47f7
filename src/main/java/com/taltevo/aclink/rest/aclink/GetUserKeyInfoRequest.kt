/*
 * Wraps a GetUserKeyInfoCommand as a request to /aclink/getUserKeyInfo, with
 * GetUserKeyInfoRestResponse set as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class GetUserKeyInfoRequest(context: Context, cmd:GetUserKeyInfoCommand)
    : RestRequestBase(context, cmd){
     init {
         setOriginApi("/aclink/getUserKeyInfo")
         setResponseClazz(GetUserKeyInfoRestResponse::class.java)
     }
}
