package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.adapter.Aclink500ConfigQRPagerAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.No2Chinese
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import me.relex.circleindicator.CircleIndicator3

import kotlin.jvm.JvmStatic

/**
 * 二维码扫码页面
 */
class WeigenDeviceQRScanActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mUiProgress: UiProgress

    private val mViewModel: Aclink500ConfigViewModel by viewModels()

    /**
     * Starts false and is set true only when a response carries a non-empty group list;
     * onPrepareOptionsMenu reads it to show or hide the test menu item.
     */
    private var mMenuVisible = false

    private var currentItem = 0

    /**
     * Filled only from a response with at least one group, so a later response with an empty or
     * null list keeps the earlier groups for the test screen.
     */
    private var mGroups: List<WeigenGroupQrDTO>? = null

    /** Serial and door number of the device in the "data" extra, read in onCreate. */
    private var sn = 0

    /**
     * Taken from doorNo in the "data" extra, or 0 when the extra or the field is missing; sent
     * with sn on every configWeigen call.
     */
    private var doorNo: Byte = 0

    /**
     * 系统亮度
     */
    private var screenBrightness = 0

    /**
     * Index 0 holds the key QR and index 1 the group QR, the order the response observer refills
     * them in; both start as empty strings.
     */
    private var mQrKeys = arrayListOf("","")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config_next)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        mUiProgress = UiProgress(this, this).attach(
            findViewById(android.R.id.content),
            findViewById<ScrollView>(R.id.root_container)
        )

        // The loading state stays until the response observer calls loadingSuccess or the status
        // observer shows an error view.
        mUiProgress.loading()
        // Both times are the current time until a response replaces them; mQrKeys is the same list
        // instance the observer later clears and refills in place.
        val pagerAdapter = Aclink500ConfigQRPagerAdapter(this, mQrKeys, System.currentTimeMillis(), System.currentTimeMillis())
        findViewById<ViewPager2>(R.id.pager).adapter = pagerAdapter
        findViewById<CircleIndicator3>(R.id.indicator).setViewPager(findViewById<ViewPager2>(R.id.pager))
        val data: DoorAccessDTO? =
            GsonHelper.fromJson(intent.getStringExtra("data"), DoorAccessDTO::class.java)
        // The serial is the hardware id without its last three digits, as on the device screen.
        sn = data?.hardwareId?.dropLast(3)?.toIntOrNull() ?: 0
        doorNo = data?.doorNo ?: 0
        mViewModel.response.observe(this, Observer { response ->

            response ?: return@Observer
            findViewById<TextView>(R.id.tv_door_name).text = response.name ?: ""
            findViewById<TextView>(R.id.tv_owner_name).text = response.ownerName ?: ""
            findViewById<TextView>(R.id.tv_sn).text =
                if (response.hardwareId != null) getString(
                    R.string.aclink_500_active_sn_label,
                    response.hardwareId
                ) else ""
            findViewById<TextView>(R.id.tv_domain).text = response.receiverIp ?: ""

            // One params object with a small top margin is reused for every group row added below.
            val params = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = (resources.getDimensionPixelSize(R.dimen.sdk_spacing_small))
            response.groups?.apply {
                if (isNotEmpty()) {
                    // Old rows are cleared before adding new ones, so a repeated load does not
                    // duplicate groups; with no groups the old table is kept.
                    findViewById<TableLayout>(R.id.table_layout).removeAllViews()
                    mGroups = response.groups
                    for (i in response.groups.indices) {
                        val view =
                            LayoutInflater.from(this@WeigenDeviceQRScanActivity)
                                .inflate(R.layout.aclink_layout_table, null)
                        // The label number is i + 1, so the first group is numbered from 1, not 0.
                        view.findViewById<TextView>(R.id.key).text = getString(R.string.aclink_500_group_label, No2Chinese.getCnStr(i + 1))
                        view.findViewById<TextView>(R.id.value).text = response.groups[i]?.groupName ?: ""
                        findViewById<TableLayout>(R.id.table_layout).addView(view, params)
                    }
                    mMenuVisible = true
                    // Asks the system to call onPrepareOptionsMenu again so the test item picks up
                    // mMenuVisible.
                    invalidateOptionsMenu()
                }
            }

            (findViewById<ViewPager2>(R.id.pager).adapter as Aclink500ConfigQRPagerAdapter).apply {
                // A missing start or end time falls back to the current time.
                startTime = response.startTime ?: System.currentTimeMillis()
                endTime = response.endTime ?: System.currentTimeMillis()
                mQrKeys.clear()
                mQrKeys.add(response.keyQr ?: "")
                mQrKeys.add(response.groupQr ?: "")
                notifyDataSetChanged()
            }
            mUiProgress.loadingSuccess()
        })


        // ERROR shows a reload prompt; QUIT shows no network or network blocked depending on
        // connectivity; other statuses change nothing.
        mViewModel.status.observe(this, { status ->
            status ?: return@observe
            when (status) {
                Status.ERROR -> {
                    mUiProgress.error(-1, getString(R.string.load_data_fail), getString(R.string.aclink_reload))
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        })

        // Runs after both observers are registered, so its result reaches them.
        mViewModel.configWeigen(
            sn,
            doorNo
        )
    }

    override fun onResume() {
        super.onResume()
        // The system level is read before forcing full brightness, so onPause can put it back.
        getScreenBrightness()
        setScreenBrightness(255f)
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }


    /**
     * 设置当前Activity的亮度
     */
    private fun setScreenBrightness(value: Float) {
        val window = window
        val layoutParams = window.attributes
        // Maps the 0–255 system scale to the window's 0–1 range: 255 gives about 1.0 and 128 gives
        // about 0.502.
        layoutParams.screenBrightness = value * 0.003921569f
        window.attributes = layoutParams
    }

    /**
     * 获取系统亮度
     */
    private fun getScreenBrightness() {
        try {
            screenBrightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            // If the setting is missing, screenBrightness keeps its last value, 0 before any
            // successful read, and onPause restores that value.
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_test, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_action_test)?.isVisible = mMenuVisible
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        // The click is consumed even when there are no groups; the test screen opens only when
        // mGroups is non-empty, passing them as JSON.
        return if (item.itemId == R.id.menu_action_test) {
            if (mGroups?.isNotEmpty() == true) {
                Aclink500ConfigTestActivity.actionActivity(
                    this,
                    sn,
                    doorNo,
                    GsonHelper.toJson(mGroups),
                    ""
                )
            }
            true
        } else
            super.onOptionsItemMildSelected(item)
    }

    /**
     * Retry after an error resets currentItem and requests the same device config again.
     */
    override fun todoAfterError() {
        currentItem = 0
        mViewModel.configWeigen(
            sn,
            doorNo
        )
    }

    override fun todoAfterEmpty() {}

    override fun todoAfterNetworkBlocked() {
        currentItem = 0
        mViewModel.configWeigen(
            sn,
            doorNo
        )
    }

    /**
     * Stores the page index given by the caller, then reloads the config for the same sn and
     * doorNo.
     */
    fun refresh(currentItem: Int) {
        this.currentItem = currentItem
        mViewModel.configWeigen(
            sn,
            doorNo
        )
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, WeigenDeviceQRScanActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }


}
