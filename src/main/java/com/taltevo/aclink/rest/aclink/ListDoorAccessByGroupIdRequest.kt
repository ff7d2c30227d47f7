/*
 * Sends a ListDoorAccessByGroupIdCommand to /aclink/listDoorAccessByGroupId with
 * ListDoorAccessByGroupIdRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorAccessByGroupIdRequest(context: Context, cmd:ListDoorAccessByGroupIdCommand)
    : RestRequestBase(context, cmd) {
     /**
      * Runs after RestRequestBase has received context and cmd.
      */
     init {
         setOriginApi("/aclink/listDoorAccessByGroupId")
         setResponseClazz(ListDoorAccessByGroupIdRestResponse::class.java)
     }
}
