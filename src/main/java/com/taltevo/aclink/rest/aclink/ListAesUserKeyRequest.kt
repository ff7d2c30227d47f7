/*
 * Sends a ListAesUserKeyByUserCommand to /aclink/listAesUserKey, with ListAesUserKeyRestResponse
 * as the response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ListAesUserKeyRequest(context: Context, cmd: ListAesUserKeyByUserCommand)
    : RestRequestBase(context, cmd) {

    companion object{
        const val REQUEST_DEFAULT = 0
        const val REQUEST_SPECIFIED = 1
    }

    /**
     * Starts at 0, equal to REQUEST_DEFAULT; this class itself never reads it.
     */
    var tag: Int = 0


    init {
        setOriginApi("/aclink/listAesUserKey")
        setResponseClazz(ListAesUserKeyRestResponse::class.java)
    }
}
