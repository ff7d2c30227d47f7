package com.taltevo.android.vendor.module.aclink.main.old

import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment

/**
 * The Bluetooth page of the old access-control pager: the Bluetooth open list, plus the source
 * the pager was opened from (kept for the page's host).
 */
class BtAccessFragment : BluetoothFragment() {

    /**
     * This is 0 until the host sets it, and newInstance does not set it.
     */
    var sourceType: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): BtAccessFragment = BtAccessFragment()
    }
}
