/*
 * Sends a ListAesUserKeyByUserCommand to /aclink/listUserAuth, the same path and response class
 * that ListUserAuthRequest uses without a command.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class ListAesUserKeyByUserRequest(context: Context, cmd: ListAesUserKeyByUserCommand)
    : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listUserAuth")
        setResponseClazz(ListUserAuthRestResponse::class.java)
    }
}
