/*
 * Sends an AclinkSyncTimerCommand to /aclink/syncTimer with SyncTimerRestResponse as the response
 * class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class SyncTimerRequest(context: Context, cmd: AclinkSyncTimerCommand)
    : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/syncTimer")
        setResponseClazz(SyncTimerRestResponse::class.java)
    }
}
