/*
 * Event that carries a chosen position and time, both defaulting to 0, and an axis type that
 * defaults to PER_DAY's code.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event

import com.taltevo.aclink.rest.aclink.TimeAxisType

class ChooseTimeEvent {
    var position: Int? = 0
    var time: Long = 0
    var timeAxisType: Byte= TimeAxisType.PER_DAY.code
}
