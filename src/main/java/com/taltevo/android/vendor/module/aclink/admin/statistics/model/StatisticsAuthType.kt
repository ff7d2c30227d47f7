/*
 * Enumerates the authorization kinds used in access statistics, each paired with its byte code.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.model

enum class StatisticsAuthType(val code: Byte) {
    /**
     * 普通授权
     */
    COMMON(0),

    /**
     * 临时授权
     */
    TEMP(1),

    /**
     * 非授权开门
     */
    UNAUTH(2)
}
