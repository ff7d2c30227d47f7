/*
 * Event that carries a chosen position, which defaults to 0, and a ChooseModel, which defaults to
 * null.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel

class ChooseEvent {
    var position: Int? = 0
    var chooseModel: ChooseModel?=null
}
