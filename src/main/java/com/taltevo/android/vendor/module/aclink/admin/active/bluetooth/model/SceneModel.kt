/*
 * Mutable holder defaulting to owner id 0, owner type 0 and empty name.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model

class SceneModel {
    var ownerId: Long = 0
    var ownerType: Byte = 0
    var sceneName = ""
}
