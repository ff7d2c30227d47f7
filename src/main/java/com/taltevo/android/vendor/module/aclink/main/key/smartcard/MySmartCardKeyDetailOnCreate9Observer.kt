/*
 * Shows the password row when the password flag equals 1 and attaches a click handler that opens
 * the password dialog; null or other values hide the row.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.aclink.R

class MySmartCardKeyDetailOnCreate9Observer(val activity: MySmartCardKeyDetailActivity) : Observer<Byte> {
    override fun onChanged(t: Byte?) {
        if (t != null && t == 1.toByte()) {
            activity.findViewById<LinearLayout>(R.id.password_container).visibility = View.VISIBLE
            // Each value of 1 replaces the previous handler, and the handler reaches the activity
            // back through this observer.
            activity.findViewById<LinearLayout>(R.id.password_container).setOnClickListener(MySmartCardKeyDetailOnCreate9Click(this))
        } else {
            activity.findViewById<LinearLayout>(R.id.password_container).visibility = View.GONE
        }
    }
}
