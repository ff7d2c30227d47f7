/*
 * Sends a SyncFailedFacialAuthCommand to /aclink/getSyncFailedFacialAuthStatus and sets
 * ByteRestResponse as the expected response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class GetSyncFailedFacialAuthRequest(context: Context, cmd: SyncFailedFacialAuthCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/getSyncFailedFacialAuthStatus")
        setResponseClazz(ByteRestResponse::class.java)
    }
}
