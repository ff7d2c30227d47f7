/*
 * Sends a CheckAclinkPrivilegeCommand to /aclink/monitor/checkMonitorPrivilege and reads a
 * CheckMonitorPrivilegeRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor

import android.content.Context

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * Both the command and the reply types are imported from the parent aclink package.
 */
class CheckMonitorPrivilegeRequest(context: Context, cmd: CheckAclinkPrivilegeCommand) : RestRequestBase(context, cmd) {

    init {
        setOriginApi("/aclink/monitor/checkMonitorPrivilege")
        setResponseClazz(CheckMonitorPrivilegeRestResponse::class.java)
    }
}
