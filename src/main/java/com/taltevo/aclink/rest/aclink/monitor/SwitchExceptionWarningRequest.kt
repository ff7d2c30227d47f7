/*
 * Sends an OpenExceptionWarningCommand to /aclink/monitor/switchExceptionWarning and reads the
 * reply as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor

import android.content.Context

import com.taltevo.aclink.rest.aclink.OpenExceptionWarningCommand
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

class SwitchExceptionWarningRequest(context: Context, cmd: OpenExceptionWarningCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/monitor/switchExceptionWarning")
        // Here a plain string response is expected, unlike the list reply of
        // ListExceptionWarningRequest.
        setResponseClazz(StringRestResponse::class.java)
    }
}
