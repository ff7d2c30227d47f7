/*
 * Sends a ListDoorAuthCommand to /aclink/listAuthHistory; QueryLogsByUserIdRequest takes the same
 * command type for another path.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ListAuthHistoryRequest(context: Context, cmd: ListDoorAuthCommand)
    : RestRequestBase(context, cmd){



     init {
         setOriginApi("/aclink/listAuthHistory")
         setResponseClazz(ListAuthHistoryRestResponse::class.java)
     }
}
