/*
 * Sends a ListDoorAccessCardAuthCommand to /aclink/listDoorAccessCardAuths, whose response class
 * is ListDoorAccessCardAuthsRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorAccessCardAuthRequest(context: Context, cmd:ListDoorAccessCardAuthCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/listDoorAccessCardAuths")
        setResponseClazz(ListDoorAccessCardAuthsRestResponse::class.java)
    }
}
