/*
 * Entry menu for one door-access device type. It sends the user to activation, configuration,
 * reset or a device list, and shows a notice link when a static URL is available. Each menu
 * container starts its own screen through that screen's actionActivity. The view model's staticUrl
 * LiveData decides whether the notice TextView is shown and where it leads. The screen observes
 * staticUrl first and then asks the view model to fetch it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.gyf.immersionbar.ImmersionBar

class Aclink500Activity : BaseFragmentActivity() {
    /**
     * The viewModels delegate ties the view model to this activity and creates it on first use,
     * which is the observe call below.
     */
    private val mViewModel: Aclink500ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_aclink_500)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // The action bar has no divider and an empty title, so only the layout's own content
        // labels the screen.
        baseActionBar.setShowDivide(false)
        baseActionBar.setTitle("")

        val activeContainer = findViewById<RelativeLayout>(R.id.active_container)
        activeContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ActiveActivity.actionActivity(this@Aclink500Activity)
            }
        })

        val configContainer = findViewById<RelativeLayout>(R.id.config_container)
        configContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ConfigActivity.actionActivity(this@Aclink500Activity)
            }
        })

        val resetContainer = findViewById<RelativeLayout>(R.id.reset_container)
        resetContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The reset screen is always opened with an empty string as its second argument
                // from this menu.
                Aclink500ResetActivity.actionActivity(this@Aclink500Activity, "")
            }
        })

        val devicesContainer = findViewById<RelativeLayout>(R.id.devices_container)
        devicesContainer.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The device list receives the WEIGEN type code, so it is opened for this device
                // family and not for others.
                DevicesActivity.actionActivity(
                    this@Aclink500Activity,
                    DoorAccessType.WEIGEN.code
                )
            }
        })
        // A non-null, non-empty URL shows the notice and links it; null or "" hides it with GONE,
        // so it takes no space.
        mViewModel.staticUrl.observe(this, Observer { staticUrl ->
            if (staticUrl?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.tv_active_notice).visibility = View.VISIBLE
                // The click listener is replaced on every emission, so the notice always opens the
                // most recent URL.
                findViewById<TextView>(R.id.tv_active_notice).setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(this@Aclink500Activity, staticUrl)
                    }
                })
            } else {
                findViewById<TextView>(R.id.tv_active_notice).visibility = View.GONE
            }
        })
        // The fetch starts only after the observer is registered; the result reaches the notice
        // through staticUrl.
        mViewModel.getStaticUrl(true)
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500Activity::class.java)
            context.startActivity(intent)
        }
    }
}
