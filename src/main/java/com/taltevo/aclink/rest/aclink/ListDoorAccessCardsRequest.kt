/*
 * Sends a ListDoorAccessCardCommand to /aclink/listDoorAccessCards and sets
 * ListDoorAccessCardsRestResponse as the expected response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorAccessCardsRequest(context: Context, cmd:ListDoorAccessCardCommand) : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/listDoorAccessCards")
        setResponseClazz(ListDoorAccessCardsRestResponse::class.java)
    }
}
