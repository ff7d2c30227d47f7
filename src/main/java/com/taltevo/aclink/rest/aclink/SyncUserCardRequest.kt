/*
 * Sends a SyncUserCardCommand to /aclink/syncUserCard, setting SyncUserCardRestResponse as the
 * response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class SyncUserCardRequest(context: Context, cmd: SyncUserCardCommand)
    : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/syncUserCard")
        setResponseClazz(SyncUserCardRestResponse::class.java)
    }
}
