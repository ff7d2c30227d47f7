/*
 * Holds a shake flag and a MAC address that starts empty but may be null.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.model

class ShakeConfig {
    var isShake: Boolean = false

    var macAddress: String? = ""
}
