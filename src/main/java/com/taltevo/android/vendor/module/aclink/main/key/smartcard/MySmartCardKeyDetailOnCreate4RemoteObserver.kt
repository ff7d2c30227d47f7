/*
 * Shows the remote-open button only when the remote-support flag is exactly 1; null or any other
 * value hides it, while its click listener is set by the parent observer.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.aclink.R

class MySmartCardKeyDetailOnCreate4RemoteObserver(val observer: MySmartCardKeyDetailOnCreate4Observer) : Observer<Byte> {
    override fun onChanged(t: Byte?) {
        if (t != null && t == 1.toByte()) {
            observer.activity.findViewById<Button>(R.id.btn_remote).visibility = View.VISIBLE
        } else {
            observer.activity.findViewById<Button>(R.id.btn_remote).visibility = View.GONE
        }
    }
}
