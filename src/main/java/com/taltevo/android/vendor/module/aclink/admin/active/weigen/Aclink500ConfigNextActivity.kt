/*
 * Shows the QR codes for setting up one Weigen door controller, chosen by the "sn" and "doorNo"
 * intent extras, and lets the user page through them. The pager adapter holds a reference to
 * mQrKeys, so each view-model response refills that list in place and then notifies the adapter.
 * The first two pages show the key QR and the group QR, and every later page also shows a table of
 * the matching door group's groups. UiProgress shows loading and failure states, and its retry
 * callbacks send the same request again. The screen is set to full brightness while the activity
 * is resumed, and a menu item opens a test screen with the collected groups.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO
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

import timber.log.Timber

class Aclink500ConfigNextActivity : BaseFragmentActivity(), UiProgress.Callback {

    /**
     * System brightness on the 0–255 settings scale, read in onResume and put back on the window
     * in onPause.
     */
    private var screenBrightness = 0

    private lateinit var mUiProgress: UiProgress

    private var currentItem: Int = 0

    /**
     * After a response, holds the door itself (its name and door-open QR) followed by the
     * response's groups. It is sent as JSON to the test screen.
     */
    private var mGroups: ArrayList<WeigenGroupQrDTO> = ArrayList()

    /**
     * Shared with the pager adapter and changed only in place. Index 0 is the key QR, index 1 the
     * group QR, and index 2 onward one QR per door group.
     */
    private var mQrKeys: ArrayList<String> = ArrayList()

    /**
     * Entry i belongs to pager page i + 2. It is replaced only when a response has a non-empty
     * list, so otherwise the previous list stays.
     */
    private var mDoorGroupQrList: List<DoorGroupQrDTO> = emptyList()

    /**
     * Read by onPrepareOptionsMenu. The shown code sets it to true and never back to false.
     */
    private var mMenuVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_config_next)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // An empty name leaves the default title in place.
        intent.getStringExtra("displayName")?.let {
            if (it.isNotEmpty()) {
                title = it
            }
        }

        mUiProgress = UiProgress(this, this)
            .attach(findViewById(android.R.id.content), findViewById(R.id.root_container))
        mUiProgress.loading()

        // Starts with the still-empty key list, and uses now as both start and end time until a
        // response supplies real times.
        findViewById<ViewPager2>(R.id.pager).adapter =
            Aclink500ConfigQRPagerAdapter(
                this,
                mQrKeys,
                System.currentTimeMillis(),
                System.currentTimeMillis(),
            )
        findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages 0 and 1 are the key and group QR, which have no group table.
                if (position == 0 || position == 1) {
                    findViewById<LinearLayout>(R.id.group_container).isVisible = false
                } else {
                    findViewById<LinearLayout>(R.id.group_container).isVisible = true
                    val layParam = TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    layParam.topMargin = resources.getDimensionPixelSize(R.dimen.sdk_spacing_small)
                    Timber.i(mDoorGroupQrList.isEmpty().toString())
                    if (mDoorGroupQrList.isNotEmpty()) {
                        // Clear the table first so rows do not pile up each time a page is
                        // selected again.
                        findViewById<TableLayout>(R.id.table_layout).removeAllViews()
                        // Shift by two to skip the fixed pages. For example, page 3 reads
                        // mDoorGroupQrList[1], the door group whose QR is mQrKeys[3].
                        if (!mDoorGroupQrList[(position - 2)].groups.isNullOrEmpty()) {
                            mDoorGroupQrList[(position - 2)].groups.forEachIndexed { index, group ->
                                Timber.i("分组${No2Chinese.getCnStr((index + 1))}：${group.groupName ?: ""}")
                                val row = LayoutInflater.from(this@Aclink500ConfigNextActivity)
                                    .inflate(R.layout.aclink_layout_table, null)
                                val key: TextView = row.findViewById(R.id.key)
                                // Labels count from one, so the group at index 0 is passed 1 to
                                // No2Chinese.
                                key.text = getString(R.string.aclink_500_group_label,
                                    No2Chinese.getCnStr((index + 1)))
                                val `val`: TextView = row.findViewById(R.id.value)
                                `val`.text = group.groupName ?: ""
                                findViewById<TableLayout>(R.id.table_layout).addView(row, layParam)
                            }
                        }
                    }
                }
            }
        })

        // Missing extras fall back to sn 0 and doorNo 0.
        mViewModel.configWeigen(intent.getIntExtra("sn", 0), intent.getByteExtra("doorNo", 0))
        mViewModel.response.observe(this, { response ->
            response ?: return@observe
            findViewById<TextView>(R.id.tv_door_name).text = response.name ?: ""
            findViewById<TextView>(R.id.tv_owner_name).text = response.ownerName ?: ""
            // The serial label appears only when hardwareId is present, otherwise the field is
            // blank.
            findViewById<TextView>(R.id.tv_sn).text = response.hardwareId?.let { getString(R.string.aclink_500_active_sn_label, response.hardwareId) } ?: ""
            findViewById<TextView>(R.id.tv_domain).text = response.receiverIp ?: ""
            (findViewById<ViewPager2>(R.id.pager).adapter as Aclink500ConfigQRPagerAdapter).apply {
                // A missing start or end time falls back to the current time.
                startTime = response.startTime ?: System.currentTimeMillis()
                endTime = response.endTime ?: System.currentTimeMillis()
            }
            // mGroups is cleared on each response, which then adds its door entry plus any
            // groups.
            mGroups.clear()
            mGroups.add(WeigenGroupQrDTO().apply {
                groupName = response.name
                qrCode = response.doorOpenQr
            })
            // This order must match the page mapping in onPageSelected: two fixed QRs, then the
            // door group QRs in list order.
            mQrKeys.apply {
                clear()
                add(response.keyQr ?: "")
                add(response.groupQr ?: "")
                if (!response.doorGroupQrList.isNullOrEmpty()) {
                    response.doorGroupQrList.forEachIndexed { index, dto ->
                        this.add(dto.qrCode)
                    }
                }
            }
            if (!response.groups.isNullOrEmpty()) {
                mGroups.addAll(response.groups)
                mMenuVisible = true
                // Causes onPrepareOptionsMenu to run again so the test item appears.
                invalidateOptionsMenu()
            }
            if (!response.doorGroupQrList.isNullOrEmpty()) {
                mDoorGroupQrList = response.doorGroupQrList
            }
            (findViewById<ViewPager2>(R.id.pager).adapter as Aclink500ConfigQRPagerAdapter).notifyDataSetChanged()
            // Bind the indicator again after the data change so the number of dots matches the new
            // page count.
            findViewById<CircleIndicator3>(R.id.indicator).setViewPager(findViewById<ViewPager2>(R.id.pager))
            mUiProgress.loadingSuccess()
        })
        mViewModel.status.observe(this, {
            when (it) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {

                }
                // Shows "no network" when there is no connection and "network blocked" otherwise.
                // Both lead to a retry through the UiProgress callbacks.
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                Status.ERROR -> {
                    mUiProgress.error(-1, getString(R.string.load_data_fail), getString(R.string.aclink_reload))
                }
                else -> {}
            }
        })

    }

    /**
     * viewModels() is lazy, so declaring it after onCreate is fine. It is created on first use at
     * the configWeigen call.
     */
    private val mViewModel: Aclink500ConfigViewModel by viewModels()

    /**
     * Retry: reset the stored page and request the same controller and door again.
     */
    override fun todoAfterError() {
        currentItem = 0
        mViewModel.configWeigen(intent.getIntExtra("sn", 0), intent.getByteExtra("doorNo", 0))
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterNetworkBlocked() {
        currentItem = 0
        mViewModel.configWeigen(intent.getIntExtra("sn", 0), intent.getByteExtra("doorNo", 0))
    }

    override fun onResume() {
        super.onResume()
        // Read the system value before overriding the window, so onPause can restore it.
        getScreenBrightness()
        setScreenBrightness(255f);
    }

    override fun onPause() {
        super.onPause()
        setScreenBrightness(screenBrightness.toFloat())
    }

    private fun setScreenBrightness(brightness: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        // Window brightness is a 0–1 fraction, so the 0–255 value is scaled. 255 gives 1.0 and 128
        // gives about 0.502.
        lp.screenBrightness = brightness * (1f / 255f)
        window.attributes = lp
    }

    private fun getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(contentResolver,
                Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            // If the setting is missing, screenBrightness keeps its previous value, which starts
            // at 0.
            e.printStackTrace()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?) : Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.aclink_menu_test, menu)
        return true;
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_action_test)?.isVisible = mMenuVisible
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_test -> {
                // mGroups holds the door entry after any response, so it can only be empty before
                // the first response arrives. The click is consumed either way.
                if (mGroups.isNotEmpty()) {
                    val sn = intent.getIntExtra("sn", 0)
                    val doorNo = intent.getByteExtra("doorNo", 0)
                    // The test screen gets the same sn and doorNo plus the serialized groups, with
                    // an empty string as the last argument.
                    Aclink500ConfigTestActivity.actionActivity(this,
                        sn, doorNo, GsonHelper.toJson(mGroups), "")
                } else {
                    return true
                }
            }
            else -> return super.onOptionsItemMildSelected(item)
        }
        return true
    }

    /**
     * Stores the requested page and reloads the configuration from the view model.
     */
    fun refresh(position: Int) {
        currentItem = position
        mViewModel.configWeigen(intent.getIntExtra("sn", 0), intent.getByteExtra("doorNo", 0))
    }


    companion object {
        /**
         * The extra keys must match those read in onCreate and in the retry handlers. doorNo is
         * put as a Byte so getByteExtra can read it.
         */
        @JvmStatic
        fun actionActivity(context: Context, sn: Int, doorNo: Byte,
                           displayName: String) {
            val intent = Intent(context, Aclink500ConfigNextActivity::class.java)
            intent.putExtra("sn", sn)
            intent.putExtra("doorNo", doorNo)
            intent.putExtra("displayName", displayName)
            context.startActivity(intent)
        }
    }
}
