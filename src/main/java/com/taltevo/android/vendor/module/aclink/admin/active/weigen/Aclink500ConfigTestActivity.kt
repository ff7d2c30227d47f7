/*
 * Shows a swipeable pager of Weigen group QR codes, decoded from a JSON extra, with neighbouring
 * pages peeking in at the edges. When refresh is called, the view model re-runs the Weigen
 * configuration. mGroups is the list handed to the adapter, and the groups observer edits it in
 * place before notifying the current page. Screen brightness is raised to full while the screen is
 * in the foreground and restored on pause. actionActivity starts the screen and supplies the sn,
 * doorNo, data and displayName extras it reads.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.bean.Parameter
import com.taltevo.android.base.navigationbar.BaseToolbar
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigTestQRAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.aclink_activity_aclink_500_config_test.*
import me.relex.circleindicator.CircleIndicator3

class Aclink500ConfigTestActivity : BaseFragmentActivity() {
    /**
     * Page index last passed to refresh; when new groups arrive, only this item is notified.
     */
    private var currentItem = 0
    private val mViewModel: Aclink500ConfigViewModel by viewModels()
    private var mGroups: ArrayList<WeigenGroupQrDTO> = ArrayList()
    /**
     * System brightness saved in onResume. If the setting cannot be read, it keeps its earlier
     * value, initially 0, and onPause applies that value.
     */
    private var screenBrightness = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config_test)

        mBaseToolbar = BaseToolbar(this)
        mBaseToolbar.getView(findViewById(R.id.content_container))

        val displayName = intent.getStringExtra("displayName") ?: ""
        val parameter = Parameter()
        if (displayName.isNotEmpty()) {
            parameter.title = displayName
        } else {
            parameter.title = getString(R.string.aclink_title_test)
        }
        parameter.type = 1
        parameter.backArrowType = 1
        parameter.backgroundColor = ContextCompat.getColor(this, R.color.aclink_green)
        mBaseToolbar.setParameter(parameter)
        ImmersionBar.with(this)
            .titleBar(mBaseToolbar.toolbar, false)
            .transparentBar()
            .init()

        pager.offscreenPageLimit = 1

        val pageMarginPx = resources
            .getDimensionPixelOffset(R.dimen.aclink_pageMargin_small)
        val offsetPx = resources
            .getDimensionPixelOffset(R.dimen.aclink_offset_small)
        // Shift neighbouring pages so that their edges stay visible beside the current one
        pager.setPageTransformer { page: View, position: Float ->
            (page.parent.parent as ViewPager2).run {

                // Pages are pulled toward the centre in proportion to their distance from it. For
                // example, with offsetPx 10 and pageMarginPx 8, a page at position 1 shifts by -28
                // px, while the current page at 0 does not move.
                val offset = position * -(2 * offsetPx + pageMarginPx)
                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts the neighbours sit on the opposite side, so the
                    // sign of the shift is flipped.
                    if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
        }

        val data = intent.getStringExtra("data")
        // A missing extra is passed on as an empty string rather than null.
        mGroups = GsonHelper.fromJson(
            data ?: "",
            object : TypeToken<ArrayList<WeigenGroupQrDTO>>() {}.type
        )
        pager.adapter =
            Aclink500ConfigTestQRAdapter(
                this,
                mGroups
            )
        indicator.setViewPager(pager)

        // Keep the first group and replace the rest with the freshly loaded ones
        mViewModel.groups.observe(this, {
            // Requires mGroups to hold at least one entry; the first group is kept across reloads
            // and the loaded groups are appended after it.
            val first = mGroups[0]
            mGroups.clear()
            mGroups.add(first)
            mGroups.addAll(it)
            pager.adapter?.notifyItemChanged(currentItem)
        })

        mViewModel.resp.observe(this, {
            when (it.status) {
                // ERROR and QUIT both show the response message as a warning; all other statuses
                // are ignored.
                Status.ERROR -> showWarningTopTip(it.message)
                Status.QUIT -> showWarningTopTip(it.message)
                else -> Unit
            }
        })

    }

    fun refresh(position: Int) {
        currentItem = position
        // If the extras are missing, sn and doorNo fall back to 0.
        mViewModel.configWeigen(intent.getIntExtra("sn", 0), intent.getByteExtra("doorNo", 0))
    }

    override fun onResume() {
        super.onResume()
        // Brightness is read before being overridden so that onPause can restore the user's level.
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }

    private fun setScreenBrightness(brightness: Float) {
        val window = window
        val lp = window.attributes
        // Scales the 0–255 value to the window's 0–1 range; 255 becomes 1.0 and 128 about 0.5.
        lp.screenBrightness = brightness * (1f / 255f)
        window.attributes = lp
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any warning tip still showing so it does not outlive this screen.
        TopTip.dismiss()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the closing animation replaces the default transition.
        overridePendingTransition(
            R.anim.aclink_activity_close_enter, R.anim.dialog_bottom_out
        )
    }

    companion object {
        @JvmStatic
        fun actionActivity(
            context: Context,
            sn: Int,
            doorNo: Byte,
            data: String,
            displayName: String
        ) {
            // The context must be an Activity, because the cast below applies the opening
            // animation; the cast runs only after startActivity has already been called.
            val callingIntent = Intent(context, Aclink500ConfigTestActivity::class.java)
            callingIntent.putExtra("sn", sn)
            callingIntent.putExtra("doorNo", doorNo)
            callingIntent.putExtra("data", data)
            callingIntent.putExtra("displayName", displayName)
            context.startActivity(callingIntent)
            (context as Activity).overridePendingTransition(
                R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit
            )
        }
    }
}
