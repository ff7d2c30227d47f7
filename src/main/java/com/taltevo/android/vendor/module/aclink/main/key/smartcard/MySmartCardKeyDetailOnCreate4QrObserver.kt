/*
 * When the QR-support flag is 1, shows the QR image and refresh row and builds the QR key
 * pipeline. Both the view model's qrInfo and the QR view model's refresh() LiveData push a
 * DoorAccessQRKeyDTO into the QR view model, and that view model's qrKey output is drawn into
 * img_qr. The refresh row is clicked by the user or automatically on each timer tick, and every
 * click spins the icon and calls refresh(true). The screenshot detector starts only on the
 * supported path, and any other value hides both views.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil

class MySmartCardKeyDetailOnCreate4QrObserver(val observer: MySmartCardKeyDetailOnCreate4Observer) : Observer<Byte> {
    override fun onChanged(t: Byte?) {
        if (t != null && t == 1.toByte()) {
            observer.activity.findViewById<ImageView>(R.id.img_qr).visibility = View.VISIBLE
            observer.activity.findViewById<LinearLayout>(R.id.refresh_container).visibility = View.VISIBLE

            observer.activity.initScreenshotDetector()
            // Each timer tick triggers a QR code refresh through the refresh button
            observer.activity.mTimerViewModel.elapsedTime?.observe(observer.activity, object : Observer<Long> {
                override fun onChanged(elapsedTime: Long?) {
                    // The ?. skips the click when the row cannot be found.
                    observer.activity.findViewById<LinearLayout>(R.id.refresh_container)?.performClick()
                }
            })

            observer.activity.mViewModel.qrInfo.observe(observer.activity, object : Observer<DoorAccessQRKeyDTO> {
                override fun onChanged(doorAccessQRKeyDTO: DoorAccessQRKeyDTO) {
                    observer.activity.mQRCodeViewModel.setDoorAccessQRKeyDTO(doorAccessQRKeyDTO)
                }
            })

            // The first spin turns 719 degrees, just short of two full turns, over 1000 ms, slower
            // than the 800 ms spin used on each later refresh.
            observer.activity.findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719f).setDuration(1000)
                    .setInterpolator(LinearInterpolator()).start()

            observer.activity.mQRCodeViewModel.qrKey.observe(observer.activity, object : Observer<Pair<Boolean, String>> {
                override fun onChanged(data: Pair<Boolean, String>) {
                    // The Boolean in first chooses which QRCodeUtil routine renders the string in
                    // second into img_qr.
                    if (data.first) {
                        QRCodeUtil.displayBase64QRImage(observer.activity.findViewById<ImageView>(R.id.img_qr), data.second)
                    } else {
                        QRCodeUtil.displayQRImage(observer.activity.findViewById<ImageView>(R.id.img_qr), data.second)
                    }
                }
            })

            // The no-argument refresh() returns a LiveData, and a null DTO returns early so the
            // displayed QR stays unchanged.
            observer.activity.mQRCodeViewModel.refresh().observe(observer.activity, object : Observer<DoorAccessQRKeyDTO?> {
                override fun onChanged(doorAccessQRKeyDTO: DoorAccessQRKeyDTO?) {
                    observer.activity.mQRCodeViewModel.setDoorAccessQRKeyDTO(doorAccessQRKeyDTO ?: return)
                }
            })
            observer.activity.findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View) {
                    observer.activity.findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy(719f).setDuration(800)
                            .setInterpolator(LinearInterpolator()).start()
                    // Timer ticks fire this same click, so every tick repeats both the spin and
                    // the refresh.
                    observer.activity.mQRCodeViewModel.refresh(true)
                }
            })
        } else {
            // Null also lands here; observers registered on an earlier value of 1 are not removed.
            observer.activity.findViewById<ImageView>(R.id.img_qr).visibility = View.GONE
            observer.activity.findViewById<LinearLayout>(R.id.refresh_container).visibility = View.GONE
        }
    }
}
