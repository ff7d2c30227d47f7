/*
 * A mutable holder for an appId, an sn and int-valued capability settings such as isSupportFace,
 * each numeric field starting at 0.
 */
package com.taltevo.android.vendor.module.aclink.main.common.model

open class AccessCapability {
    var appId: Long = 0
    var sn = ""
    var isSupportFace = 0
    var isSupportCard = 0
    var isSupportCode = 0
    var isSupportQR = 0
    var isSupportSmart = 0
    var isHighlight = 0
    var isFromNFC = 0
    var isShowMyKey = 0
    var isSupportLongRange = 0
}
