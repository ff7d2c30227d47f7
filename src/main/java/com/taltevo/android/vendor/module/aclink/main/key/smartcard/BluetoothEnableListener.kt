/*
 * Starts the system Bluetooth-enable screen from a dialog button, using request code 1 so the
 * activity's result handler recognizes it.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent

/**
 * 启动Activity
 */
internal class BluetoothEnableListener(private val activity: MySmartCardKeyActivity) :
    DialogInterface.OnClickListener {

    /**
     * Ignores which button was pressed, so every button this listener is attached to starts the
     * request.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // 与 MySmartCardKeyActivity 的 REQUEST_ENABLE_BT 一致
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1)
    }
}
