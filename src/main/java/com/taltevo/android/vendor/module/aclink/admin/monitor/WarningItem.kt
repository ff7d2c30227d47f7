/*
 * Holds one warning-list entry, marked GROUP or CHILD by type, with optional text and exception
 * DTO.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO

class WarningItem {
    companion object {
        const val GROUP = 0
        const val CHILD = 1
    }

    @JvmField
    var type = 0
    @JvmField
    var text: String? = null
    @JvmField
    var dto: AclinkExceptionDTO? = null
}
