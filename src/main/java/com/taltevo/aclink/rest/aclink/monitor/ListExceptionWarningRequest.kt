/*
 * Sends a ListExceptionWarningCommand to /aclink/monitor/listExceptionWarning and reads a
 * ListExceptionWarningRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor

import android.content.Context

import com.taltevo.aclink.rest.aclink.ListExceptionWarningCommand
import com.taltevo.aclink.rest.aclink.ListExceptionWarningRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase

class ListExceptionWarningRequest(context: Context, cmd: ListExceptionWarningCommand) : RestRequestBase(context, cmd) {

    init {
        // The same monitor path prefix is used by the other monitor requests, including
        // SwitchExceptionWarningRequest.
        setOriginApi("/aclink/monitor/listExceptionWarning")
        setResponseClazz(ListExceptionWarningRestResponse::class.java)
    }
}
