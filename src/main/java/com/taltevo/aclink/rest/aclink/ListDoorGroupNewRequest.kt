/*
 * Sends a ListDoorGroupCommand to /aclink/listDoorGroupNew, with ListDoorGroupNewRestResponse as
 * the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorGroupNewRequest(context: Context, cmd:ListDoorGroupCommand)
    : RestRequestBase(context, cmd) {
     init {
         setOriginApi("/aclink/listDoorGroupNew")
         setResponseClazz(ListDoorGroupNewRestResponse::class.java)
     }
}
