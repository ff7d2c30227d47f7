/*
 * Sends a ListLocalCamerasCommand to /aclink/monitor/listLocalCameras and reads the reply as a
 * ListLocalCamerasRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor

import android.content.Context

import com.taltevo.aclink.rest.aclink.ListLocalCamerasCommand
import com.taltevo.aclink.rest.aclink.ListLocalCamerasRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * The command and reply types are both imported from the parent aclink package.
 */
class ListLocalCamerasRequest(context: Context, cmd: ListLocalCamerasCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/monitor/listLocalCameras")
        setResponseClazz(ListLocalCamerasRestResponse::class.java)
    }
}
