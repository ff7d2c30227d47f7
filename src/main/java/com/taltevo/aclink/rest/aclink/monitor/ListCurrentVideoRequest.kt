/*
 * Sends a ListCurrentVideoCommand to /aclink/monitor/listCurrentVideo and reads the reply as a
 * ListCurrentVideoRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor

import android.content.Context

import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * The command and reply types both come from the parent aclink package, not the monitor package.
 */
class ListCurrentVideoRequest(context: Context, cmd: ListCurrentVideoCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/monitor/listCurrentVideo")
        setResponseClazz(ListCurrentVideoRestResponse::class.java)
    }
}
