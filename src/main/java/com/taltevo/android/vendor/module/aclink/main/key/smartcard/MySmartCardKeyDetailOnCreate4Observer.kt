/*
 * Reacts to a Boolean flag: when it is true, it inflates the tool stub, wires the stub's buttons
 * to the activity's shared click listener, and subscribes the four feature observers to the view
 * model's support flags. A false value does nothing. Each child observer receives this instance
 * and reaches the activity through it.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.widget.Button
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import timber.log.Timber
import android.view.ViewStub

class MySmartCardKeyDetailOnCreate4Observer(val activity: MySmartCardKeyDetailActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        Timber.i("$t")
        if (t) {
            // Inflation has to come first, because the buttons looked up next are fetched only
            // after the stub has been inflated.
            activity.findViewById<ViewStub>(R.id.stub_tool).inflate()

            activity.findViewById<Button>(R.id.btn_bt).setOnClickListener(activity.mOnClickListener)
            activity.findViewById<Button>(R.id.btn_bt1).setOnClickListener(activity.mOnClickListener)
            activity.findViewById<Button>(R.id.btn_remote).setOnClickListener(activity.mOnClickListener)
            activity.findViewById<MaterialButton>(R.id.btn_know).setOnClickListener(activity.mOnClickListener)

            // QR is subscribed ahead of Bluetooth, and the Bluetooth observer reads the img_qr
            // visibility that the QR observer sets.
            activity.mViewModel.isSupportQR.observe(activity, MySmartCardKeyDetailOnCreate4QrObserver(this))
            activity.mViewModel.isSupportICCard.observe(activity, MySmartCardKeyDetailOnCreate4ICCardObserver(this))
            activity.mViewModel.isSupportBt.observe(activity, MySmartCardKeyDetailOnCreate4BtObserver(this))
            activity.mViewModel.isSupportRemote.observe(activity, MySmartCardKeyDetailOnCreate4RemoteObserver(this))
        }
    }
}
