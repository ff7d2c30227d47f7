/*
 * Event wrapper that hands a selected ChooseModel to its receiver.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel

class ChooseEvent(val chooseModel: ChooseModel)
