/*
 * Requests /aclink/listBusAccessQRKey with no command, sharing ListDoorAccessQRKeyRestResponse
 * with ListDoorAccessQRKeyRequest.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ListBusAccessQRKeyRequest(context: Context)
    : RestRequestBase(context) {

    /**
     * Starts false; this class itself never reads it.
     */
    var isInitLoad: Boolean = false

    init {
        this.setOriginApi("/aclink/listBusAccessQRKey")
        this.setResponseClazz(ListDoorAccessQRKeyRestResponse::class.java)
    }
}
