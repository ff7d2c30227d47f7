/*
 * Shows one door-access QR key passed in as JSON. onCreate parses the JSON into a
 * DoorAccessQRKeyDTO, hands it to QRCodeDetailViewModel, and then reacts to that view model's
 * LiveData for the QR image, the title, a button to more keys and the manual menu item. Refreshes
 * go through refresh_container's click, which is fired both by a user tap and by each emission of
 * LiveDataTimerViewModel.elapsedTime. Each DTO emitted by refresh() is fed back into
 * setDoorAccessQRKeyDTO. Brightness is raised to full in onResume and restored in onPause, and the
 * screen is opened through actionActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.QRCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_qr_list_detail.*
import timber.log.Timber

/**
 * 数字钥匙列表详情
 */
class QRCodeListDetailActivity : BaseFragmentActivity() {

    private val mViewModel : QRCodeDetailViewModel by viewModels {
        SavedStateViewModelFactory(application, this)
    }
    private val mTimerViewModel : LiveDataTimerViewModel by viewModels()

    /**
     * Starts false, so the manual menu item stays hidden until qRIntro delivers a non-empty value;
     * onPrepareOptionsMenu reads this flag.
     */
    private var isMenuVisible : Boolean = false
    /**
     * System brightness captured in onResume and restored in onPause; it keeps its previous value,
     * 0 on the first resume, if the setting can't be read.
     */
    private var screenBrightness : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_qr_list_detail)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        baseActionBar.setShowDivide(false)

        Timber.i(mViewModel.data)
        val data : String? = intent.getStringExtra(EXTRA_DATA)
        val dto = GsonHelper.fromJson(data ?: "", DoorAccessQRKeyDTO::class.java)

        mViewModel.setDoorAccessQRKeyDTO(dto)

        // A 719 degree spin over one second marks the initial load.
        iv_refresh.animate()
                .rotationBy(719.0f)
                .setDuration(1_000L)
                .setInterpolator(LinearInterpolator())
                .start()

        mViewModel.qrCode.observe(this, Observer {
            Timber.i("${it.first}, ${it.second}")

            // The pair's first value picks the renderer: true passes second to the Base64 display
            // path, false passes it to displayQRImage.
            if (it.first) {
                QRCodeUtil.displayBase64QRImage(iv_QR, it.second)
            } else {
                QRCodeUtil.displayQRImage(iv_QR, it.second)
            }
        })

        mViewModel.name.observe(this, Observer {
            title = it
        })

        mViewModel.isUnion.observe(this, Observer {
            if (it) {
                btn_view.visibility = View.VISIBLE
                btn_view.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        // The click reads supportAuths from the DTO parsed at creation, not from a
                        // refreshed one; with none the tap does nothing, otherwise the list is
                        // serialized back to JSON for QRKeysActivity.
                        if (dto.supportAuths.isNullOrEmpty()) return

                        QRKeysActivity.actionActivity(this@QRCodeListDetailActivity, GsonHelper.toJson(dto.supportAuths))
                    }
                })
            } else {
                // INVISIBLE keeps the button's layout space, unlike GONE.
                btn_view.visibility = View.INVISIBLE
            }
        })

        // elapsedTime may be null, in which case no timer is observed; each tick simulates a tap
        // so timed refreshes get the same spin and refresh(true) call as manual ones.
        mTimerViewModel.elapsedTime?.observe(this, Observer {
            if (refresh_container != null) {
                refresh_container.performClick()
            }
        })

        // Each non-null DTO emitted here replaces the view model's current DTO; null emissions are
        // dropped by the early return.
        mViewModel.refresh().observe(this, Observer {
            mViewModel.setDoorAccessQRKeyDTO(it ?: return@Observer)
        })

        refresh_container.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View) {
                iv_refresh.animate()
                        .rotationBy(719.0f)
                        .setDuration(800L)
                        .setInterpolator(LinearInterpolator())
                        .start()
                mViewModel.refresh(true)
            }
        })
        mViewModel.qRIntro.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again so the
                // new flag takes effect.
                isMenuVisible = true
                invalidateOptionsMenu()
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // If the menu lacks this item, the safe calls leave the menu unchanged.
        val menuItem: MenuItem? = menu?.findItem(R.id.action_scan_active)
        menuItem?.isVisible = isMenuVisible
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_user_manual, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_action_manual) {

            // Opens whatever value qRIntro holds at the moment of the click.
            UrlHandler.redirect(this, mViewModel.qRIntro.value)
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The system value must be read before the override so onPause has something to restore.
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }

    private fun setScreenBrightness(brightness: Float) {
        val window = window
        val localLayoutParams = window.attributes
        // Window brightness takes 0 to 1 while the stored value is 0 to 255, so it is scaled: 255
        // gives 1.0 and 128 gives about 0.502.
        localLayoutParams.screenBrightness = brightness * (1.0f / 255.0f)
        window.attributes = localLayoutParams
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, QRCodeListDetailActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            // The context must be an Activity, otherwise the cast throws after the activity has
            // already been started.
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
        }
    }


    override fun finish() {
        super.finish()
        // This exit animation pairs with the entry animation set in actionActivity.
        overridePendingTransition(R.anim.aclink_activity_close_enter, R.anim.dialog_bottom_out)
    }
}
