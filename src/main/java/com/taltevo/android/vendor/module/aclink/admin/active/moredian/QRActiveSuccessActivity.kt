/*
 * Shows the confirmation screen after a device is activated, reading the device name from the
 * extra that actionActivity puts on the intent. When the name is non-empty, it fills a formatted
 * success message; otherwise the layout's own text stays. The continue button only finishes this
 * screen and returns to whatever started it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar

import kotlin.jvm.JvmStatic

class QRActiveSuccessActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_active_success)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        val name = intent.getStringExtra(EXTRA_DEVICE_NAME) ?: ""
        if (name.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_name).text = getString(R.string.aclink_300_active_success, name)
        }
        findViewById<MaterialButton>(R.id.btn_continue_active).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                finish()
            }
        })
    }

    companion object {
        /**
         * This key is shared by actionActivity and onCreate; the name only arrives if both use it.
         */
        private const val EXTRA_DEVICE_NAME = "device_name"
        @JvmStatic
        fun actionActivity(context: Context, name: String) {
            val intent = Intent(context, QRActiveSuccessActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_NAME, name)
            }
            context.startActivity(intent)
        }
    }
}
