/*
 * Holds the integer ids that monitor-module requests carry, so completion and error callbacks can
 * tell which request answered.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

object Constant{
    /**
     * 监控模块：请求id
     */
    const val LIST_CURRENT_VIDEO_REQUEST_ID = 0
    const val LIST_EXCEPTION_WARNING_REQUEST_ID = 1
    const val LIST_LOCAL_CAMERAS_REQUEST_ID = 3
    const val CHECK_MONITOR_PRIVILEGE_REQUEST_ID = 4
}
