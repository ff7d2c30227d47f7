/*
 * Sends a ListDoorAccessPasswordsCommand to /aclink/listDoorAccessPasswords and sets
 * ListDoorAccessPasswordsRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ListDoorAccessPasswordsRequest(context: Context,cmd:ListDoorAccessPasswordsCommand):RestRequestBase(context, cmd) {

     init {
         setOriginApi("/aclink/listDoorAccessPasswords")
         setResponseClazz(ListDoorAccessPasswordsRestResponse::class.java)
     }

}
