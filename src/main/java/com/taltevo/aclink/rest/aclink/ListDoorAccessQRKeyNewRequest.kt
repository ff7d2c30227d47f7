/*
 * Requests /aclink/listDoorAccessQRKeyNew; the command is nullable and is handed to
 * RestRequestBase as given, even when null.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorAccessQRKeyNewRequest(context: Context, cmd: ListDoorAccessQRKeyNewCommand?) : RestRequestBase(context, cmd) {

     init {
         setOriginApi("/aclink/listDoorAccessQRKeyNew")
         setResponseClazz(ListDoorAccessQRKeyNewRestResponse::class.java)
     }
}
