/*
 * Shows the IC card row when the IC-card support flag equals 1 and makes a tap on it open
 * ICCardActivity; otherwise the row is hidden.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardActivity

class MySmartCardKeyDetailOnCreate4ICCardObserver(val observer: MySmartCardKeyDetailOnCreate4Observer) : Observer<Byte> {
    override fun onChanged(t: Byte?) {
        if (t != null && t == 1.toByte()) {
            observer.activity.findViewById<LinearLayout>(R.id.ic_card_container).visibility = View.VISIBLE
            // Each change to 1 sets the listener again, replacing the previous one, so repeated
            // emissions still leave a single handler on the row.
            observer.activity.findViewById<LinearLayout>(R.id.ic_card_container).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    ICCardActivity.actionActivity(observer.activity)
                }
            })
        } else {
            // Null ends up here as well; the row is hidden but any click listener set earlier
            // stays attached.
            observer.activity.findViewById<LinearLayout>(R.id.ic_card_container).visibility = View.GONE
        }
    }
}
