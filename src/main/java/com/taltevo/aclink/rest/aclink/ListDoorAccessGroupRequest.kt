/*
 * Sends a ListDoorAccessGroupCommand to /aclink/listDoorAccessGroup, with
 * ListDoorAccessGroupRestResponse set as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorAccessGroupRequest(context: Context, cmd:ListDoorAccessGroupCommand)
    : RestRequestBase(context, cmd) {
     init {
         setOriginApi("/aclink/listDoorAccessGroup")
         setResponseClazz(ListDoorAccessGroupRestResponse::class.java)
     }
}
