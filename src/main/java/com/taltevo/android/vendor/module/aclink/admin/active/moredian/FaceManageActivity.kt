/*
 * Screen that routes the user to three other activities and shows an optional intro link. An
 * activity-scoped ActiveIntroViewModel supplies the intro URL as LiveData. onCreate observes it
 * and shows or hides the notice text to match. The other three text views each start another
 * screen: QR activation, code capture, or the device list for the MOREDIAN door access type.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.ActiveIntroViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_face_manage.*

class FaceManageActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            var intent = Intent(context, FaceManageActivity::class.java)
            // No extras are attached, since this screen reads nothing from its intent.
            context.startActivity(intent)
        }
    }

    // viewModels scopes the model to this activity, so it survives configuration changes and the
    // observer below reattaches to the same data.
    private val mViewModel by viewModels<ActiveIntroViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_face_manage)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed. Each new value installs a fresh click listener, so a click always opens the
        // most recent URL.
        mViewModel.activeIntroUrl.observe(this, Observer<String> {
            // A null or empty URL hides the notice with GONE, which also frees its layout space
            // instead of leaving an inert link.
            if (it != null && it.isNotEmpty()) {
                tv_active_notice.visibility = View.VISIBLE
                tv_active_notice.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(this@FaceManageActivity, it)
                    }
                })
            } else {
                tv_active_notice.visibility = View.GONE
            }
        })

        tv_scan_active.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                QRActiveActivity.actionActivity(this@FaceManageActivity)
            }
        })

        tv_get_code.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The three boolean flags are passed positionally to AclinkCaptureActivity, which
                // defines what they mean.
                AclinkCaptureActivity.actionActivity(this@FaceManageActivity, false, true, true)
            }
        })

        tv_get_devices.setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View?) {
                // The MOREDIAN code from DoorAccessType is passed as the type argument to
                // DevicesActivity.
                DevicesActivity.actionActivity(this@FaceManageActivity, DoorAccessType.MOREDIAN.code)
            }
        })
    }
}
