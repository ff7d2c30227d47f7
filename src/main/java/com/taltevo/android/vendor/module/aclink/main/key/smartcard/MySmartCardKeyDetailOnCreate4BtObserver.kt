/*
 * Shows or hides the two Bluetooth buttons whenever the Bluetooth-support flag changes, showing
 * btn_bt1 while the QR image is visible and btn_bt otherwise, and reaches the views through the
 * activity held by the parent observer.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.aclink.R

class MySmartCardKeyDetailOnCreate4BtObserver(val observer: MySmartCardKeyDetailOnCreate4Observer) : Observer<Byte> {
    override fun onChanged(t: Byte?) {
        if (t != null && t == 1.toByte()) {
            // img_qr's visibility is set by the QR observer, which the parent subscribes just
            // before this one, so QR support swaps btn_bt for btn_bt1.
            if (observer.activity.findViewById<ImageView>(R.id.img_qr).visibility == View.VISIBLE) {
                observer.activity.findViewById<Button>(R.id.btn_bt).visibility = View.GONE
                observer.activity.findViewById<Button>(R.id.btn_bt1).visibility = View.VISIBLE
            } else {
                observer.activity.findViewById<Button>(R.id.btn_bt).visibility = View.VISIBLE
                observer.activity.findViewById<Button>(R.id.btn_bt1).visibility = View.GONE
            }
        } else {
            // Null or any value other than 1, such as 0, hides both buttons.
            observer.activity.findViewById<Button>(R.id.btn_bt).visibility = View.GONE
            observer.activity.findViewById<Button>(R.id.btn_bt1).visibility = View.GONE
        }
    }
}
