/*
 * Hosts the face screen in a single content container. A static launcher starts it with a
 * displayName extra. onCreate sets the layout, colours the status bar and lets its icons switch
 * between dark and light, hides the action bar divider, and then places a FaceFragment built from
 * the action bar title.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar

class FaceActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, displayName: String?) {
            val intent = Intent(context, FaceActivity::class.java)
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_fragment_face)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        baseActionBar.setShowDivide(false)

        // mActionBarTitle may be null, so an empty string is passed instead.
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the risk of the fragment not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, FaceFragment.newInstance(mActionBarTitle ?: ""))
            .commitAllowingStateLoss()
    }



}
