/*
 * Hosts ICCardFragment as the whole content view, with a slide-in-from-bottom entry animation and
 * a matching exit animation applied in finish.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar

class ICCardActivity: BaseFragmentActivity() {

    companion object {

        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, ICCardActivity::class.java)
            // The context must be an Activity because of the cast below, and the transition is set
            // right after startActivity so that it applies to this launch.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(
                R.anim.aclink_activity_bottom_enter,
                R.anim.aclink_activity_open_exit
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        baseActionBar.setShowDivide(false)

        // Each onCreate, including a recreation, replaces the content with a new fragment
        // instance, and commitAllowingStateLoss lets this go through even after state was saved.
        supportFragmentManager.beginTransaction().run {
            replace(
                android.R.id.content,
                ICCardFragment.newInstance()
            )
            commitAllowingStateLoss()
        }

    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.aclink_activity_bottom_exit)
    }
}
