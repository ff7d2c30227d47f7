/*
 * Sends a ListDoorAccessByUserCommand to /aclink/listDoorAccessByUser and sets
 * ListDoorAccessByUserRestResponse as the expected response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ListDoorAccessByUserRequest(context: Context, cmd: ListDoorAccessByUserCommand)
    : RestRequestBase(context, cmd){

    init {
        setOriginApi("/aclink/listDoorAccessByUser")
        setResponseClazz(ListDoorAccessByUserRestResponse::class.java)
    }
}
