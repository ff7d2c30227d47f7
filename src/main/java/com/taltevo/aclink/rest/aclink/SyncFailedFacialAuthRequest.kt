/*
 * Sends a SyncFailedFacialAuthCommand to /aclink/syncFailedFacialAuth; the response class is
 * RestResponseBase itself rather than a subclass.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

 class SyncFailedFacialAuthRequest(context: Context,cmd:SyncFailedFacialAuthCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/syncFailedFacialAuth")
        setResponseClazz(RestResponseBase::class.java)
    }
}
