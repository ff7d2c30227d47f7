/*
 * Sends a ListCameraLabelCommand to /aclink/monitor/listLabels and reads a
 * MonitorListLabelsRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor

import android.content.Context

import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.android.volley.vendor.RestRequestBase

class ListLabelsRequest(context: Context, cmd: ListCameraLabelCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/monitor/listLabels")
        // This reply type is not imported, so it resolves within the monitor package itself.
        setResponseClazz(MonitorListLabelsRestResponse::class.java)
    }
}
