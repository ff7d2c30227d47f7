/*
 * Shows a QR code for resetting a device and lets the user fetch a new one. onCreate asks
 * Aclink500ResetViewModel for a code and watches two LiveData streams: resetQRCode draws the
 * image, and resp shows warnings. The refresh button spins an icon and asks for a code again.
 * While the screen is resumed, the window is forced to full brightness, and the saved system value
 * is put back on pause.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ResetViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar

class Aclink500ResetActivity : BaseFragmentActivity() {

    private val mViewModel: Aclink500ResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_aclink_500_reset)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // The title comes from the "displayName" extra set by actionActivity. A missing or empty
        // extra leaves the default title unchanged.
        val title = intent.getStringExtra("displayName") ?: ""
        if (title.isNotEmpty()) {
            setTitle(title)
        }

        // The request starts before the observers below are added. LiveData still hands the latest
        // value to observers once the activity is started, so no result is lost.
        mViewModel.reset(true)

        mViewModel.resetQRCode.observe(this, {
            if (null != it) {
                val imageView = findViewById<ImageView>(R.id.iv_QR)
                QRCodeUtil.displayQRImage(imageView, it)
            }
        })

        mViewModel.resp.observe(this, { resource ->
            if (resource.status == Status.QUIT || resource.status == Status.ERROR) {
                showWarningTopTip(resource.message)
            }
        })

        findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object: MildClickListener(){
            override fun onMildClick(v: View?) {
                // rotationBy adds to the current angle: 359 × 2 + 1 = 719 degrees, just under two
                // full turns, spread evenly over 800 ms by the linear interpolator.
                findViewById<ImageView>(R.id.iv_refresh).animate()
                    .rotationBy(359f*2f+1f)
                    .setDuration(800)
                    .setInterpolator(LinearInterpolator())
                    .start()
                mViewModel.reset(true)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reads the system brightness (0–255) before overriding it, so that onPause can put it
        // back.
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        // Restores the value read in onResume. If that read failed, screenBrightness keeps its
        // last value, which is 0 before any read succeeds.
        setScreenBrightness(screenBrightness.toFloat())
    }

    private var screenBrightness: Int = 0
    private fun setScreenBrightness(value: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        // Window brightness is a fraction from 0 to 1, and 0.003921569 is about 1/255. So 255
        // becomes about 1.0 and 128 about 0.502.
        lp.screenBrightness = (value * 0.003921569f) //*(1/255)
        window.attributes = lp
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any top tip, such as a warning shown from resp, when the screen is destroyed.
        TopTip.dismiss();
    }

    companion object {
        @JvmStatic
        fun actionActivity(
            context: Context,
            displayName: String,
        ) {
            // The extra key matches the one read in onCreate.
            val intent = Intent(context, Aclink500ResetActivity::class.java)
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }
}
