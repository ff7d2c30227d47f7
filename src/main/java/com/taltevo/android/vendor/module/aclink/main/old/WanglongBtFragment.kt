package com.taltevo.android.vendor.module.aclink.main.old

import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment

/**
 * Bluetooth tab of the Wanglong build: the same Bluetooth open list; the elevator calls of that
 * build run from the home screen's elevator entry (TikongActivity).
 */
class WanglongBtFragment : BluetoothFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): WanglongBtFragment = WanglongBtFragment()
    }
}
