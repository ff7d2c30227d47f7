/*
 * Requests /aclink/listDoorAccessQRKey without a command, with ListDoorAccessQRKeyRestResponse as
 * the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

 class ListDoorAccessQRKeyRequest(context: Context) : RestRequestBase(context) {

    /**
     * Starts false; this class itself never reads it.
     */
    var isInitLoad: Boolean = false

    init {
        setOriginApi("/aclink/listDoorAccessQRKey")
        setResponseClazz(ListDoorAccessQRKeyRestResponse::class.java)
    }
}
