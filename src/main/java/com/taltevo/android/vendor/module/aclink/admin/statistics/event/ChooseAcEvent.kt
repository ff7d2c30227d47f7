/*
 * Event that carries a chosen list position and its door access record; both stay null until set.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event

import com.taltevo.aclink.rest.aclink.DoorAccessDTO

class ChooseAcEvent {
    var position: Int? = null
    var doorAccessDTO: DoorAccessDTO? = null
}
