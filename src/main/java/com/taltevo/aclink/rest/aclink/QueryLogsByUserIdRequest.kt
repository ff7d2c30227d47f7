/*
 * Sends a ListDoorAuthCommand to /aclink/queryLogsByUserId; ListAuthHistoryRequest uses the same
 * command type for another path.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class QueryLogsByUserIdRequest(context: Context, cmd: ListDoorAuthCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/queryLogsByUserId")
        setResponseClazz(QueryLogsByUserIdRestResponse::class.java)
    }
}
