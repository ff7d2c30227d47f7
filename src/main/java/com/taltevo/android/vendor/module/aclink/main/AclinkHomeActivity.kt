/*
 * Shows the access-control home screen. parseArguments reads an AccessCapability from the JSON
 * "data" extra, or from the cached copy, into 0/1 flag fields. setupTabs then adds one tab for
 * each supported access method, and onCreateOptionsMenu picks a menu from the Bluetooth and My Key
 * flags. When the Wanglong config is on, dshTiKong shows an elevator entry and registers a
 * receiver that keeps its icon in step with Bluetooth state. onResume and onPause switch the
 * controller's auto call on and off, and onDestroy tears the controller and receiver down under
 * the same config check.
 */
package com.taltevo.android.vendor.module.aclink.main

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TabWidget
import android.widget.TextView
import androidx.core.os.bundleOf
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothFragment
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.face.FaceFragment
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardFragment
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity
import com.taltevo.android.vendor.module.aclink.main.nfc.NFCFragment
import com.taltevo.android.vendor.module.aclink.main.old.QrAccessFragment
import com.taltevo.android.vendor.module.aclink.main.old.WanglongBtFragment
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity
import com.taltevo.android.vendor.module.aclink.main.tikong.TikongActivity
import com.taltevo.android.vendor.module.aclink.main.tikong.controller.WanglongController
import com.taltevo.android.vendor.module.aclink.widget.LazyLoadFragmentTabHost
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.aclink_activity_home.*
import me.ele.uetool.UETool
import timber.log.Timber

class AclinkHomeActivity : BaseFragmentActivity() {

    /**
     * Set only from the capability. It reaches the Bluetooth tab through the arguments of
     * mBluetoothFragment.
     */
    private var mAppId : Long = 0L
    private var mSupportQr = 0
    private var mSupportBt = 0
    private var mShowMyKey = 0
    private var mSupportCode = 0
    private var mSupportCard = 0
    private var mSupportFace = 0
    private var mSupportLongRange = 0
    /**
     * Passed to both QR fragments. A lazy fragment captures the value held at its first access, so
     * it must be read only after parseArguments has run.
     */
    private var mHighlight = 0
    private var mIsFromNFC = 0
    private var mSN = ""

    /**
     * Each lazy fragment is a template. setupTabs reads only its class and arguments, and the tab
     * host builds the instance that is actually shown.
     */
    private val mQrAccessFragment by lazy {
        QrAccessFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_LINGLING, mHighlight)
    }
    private val mQRFragment by lazy {
        QRCodeFragment.newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight)
    }
    private val mPasswordFragment by lazy {
        PasswordFragment.newInstance()
    }
    private val mWanglongBtFragment by lazy {
        WanglongBtFragment.newInstance()
    }
    private val mBluetoothFragment by lazy {
        BluetoothFragment.newInstance(mAppId)
    }
    private val mRemoteFragment by lazy {
        RemoteFragment.newInstance()
    }
    private val mFaceFragment by lazy {
        FaceFragment.newInstance("")
    }
    private val mICCardFragment by lazy {
        ICCardFragment.newInstance()
    }

    /**
     * Shared key-value store "aclink". This activity writes "show_password" (reset on every
     * create) and "verified" (set before opening My Key).
     */
    private val kv = MMKV.mmkvWithID("aclink")

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_home)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        if (StaticUtils.isDebuggable()) {
            UETool.showUETMenu()
        }
        baseActionBar.setShowDivide(false)

        // Runs on every creation, including the restart that onNewIntent triggers, so the flag
        // never carries over from an earlier screen.
        kv.encode("show_password", false)
        // Must come before setupTabs: the tabs and lazy fragments read the flags and ids that this
        // call fills in.
        parseArguments()
        setupTabs()

        dshTiKong()

        val intent = intent
        Timber.i(intent.action)
    }

    /**
     * The extra wins over the cache. The cache is used only when the extra gives no parsed
     * capability, for example when the extra is absent or fails to parse.
     */
    fun parseArguments(){
        var accessCapability = GsonHelper.fromJson(intent.getStringExtra("data"), AccessCapability::class.java)
        if (accessCapability == null) {
            accessCapability = CacheAccessControl.loadAccessCapability(this@AclinkHomeActivity)
        }

        if(accessCapability != null) {
            mSupportBt = accessCapability.isSupportSmart
            mSupportQr = accessCapability.isSupportQR
            mShowMyKey = accessCapability.isShowMyKey
            mHighlight = accessCapability.isHighlight
            mSupportLongRange = accessCapability.isSupportLongRange
            mSupportFace = accessCapability.isSupportFace
            mSupportCode = accessCapability.isSupportCode
            mSupportCard = accessCapability.isSupportCard
            mAppId = accessCapability.appId
            mSN = accessCapability.sn
            mIsFromNFC = accessCapability.isFromNFC

            Timber.i("$mSN, $mIsFromNFC")

            // Only the value 1 opens the panel. It opens over the tabs, as a draggable half-height
            // dialog that closes on an outside touch, and it hands the capability's sn to
            // NFCFragment.
            if (mIsFromNFC == 1) {
                // Every key is a plain string for NFCFragment. Only "sn" comes from the
                // capability; the rest are fixed values.
                val args =  bundleOf(
                    "animation" to "loading.json",
                    "image" to "loading",
                    "tip" to "",
                    "message" to "",
                    "sn" to mSN
                )

                PanelHalfDialog.Builder(this)
                    .setDraggable(true)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(
                        NFCFragment.newBuilder(args)
                    ).show()
            }
        }
    }

    private fun setupTabs() {
        // The tab host must be set up with the fragment manager and content container before any
        // addTab call.
        tabhost.setup(this, supportFragmentManager, R.id.realtabcontent)
        tabhost.tabWidget.showDividers = TabWidget.SHOW_DIVIDER_NONE
        // Tabs appear in the order of these blocks: QR, IC card, password, Bluetooth, remote,
        // face. Each tab's tag is its localized title, which onActivityResult uses to find the
        // Bluetooth fragment again.
        if (mSupportQr == 1) {
            val tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_qr))
                    .setIndicator(getView(R.drawable.aclink_selector_scan_qr, getString(R.string.aclink_title_qr)))
            if (TaltevoApp.getBaseConfig().isAclinkLingling) {
                // addTab takes the fragment class and the lazy instance's arguments, so the tab host
                // builds its own instance with the same arguments. Reading javaClass still forces
                // the lazy fragment to be created.
                tabhost.addTab(tabSpec, mQrAccessFragment.javaClass, mQrAccessFragment.arguments)
            } else {
                tabhost.addTab(tabSpec, mQRFragment.javaClass, mQRFragment.arguments)
            }
        }
        // Null arguments: the tab host builds this fragment from its class alone.
        if (mSupportCard == 1) {
            val tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_iccard))
                .setIndicator(getView(R.drawable.aclink_selector_ic_card, getString(R.string.aclink_title_iccard)))
            tabhost.addTab(tabSpec, mICCardFragment.javaClass, null)
        }
        if (mSupportCode == 1) {
            val tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_password))
                    .setIndicator(getView(R.drawable.aclink_selector_password, getString(R.string.aclink_title_password)))
            tabhost.addTab(tabSpec, mPasswordFragment.javaClass, null)
        }
        if (mSupportBt == 1) {
            val tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_bluetooth))
                    .setIndicator(getView(R.drawable.aclink_selector_bluetooth, getString(R.string.aclink_title_bluetooth)))
            // The Wanglong variant takes no arguments. The standard BluetoothFragment gets the
            // arguments that carry mAppId.
            if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
                tabhost.addTab(tabSpec, mWanglongBtFragment.javaClass, null)
            } else {
                tabhost.addTab(tabSpec, mBluetoothFragment.javaClass, mBluetoothFragment.arguments)
            }
        }
        if (mSupportLongRange == 1) {
            val tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_remote))
                    .setIndicator(getView(R.drawable.aclink_selector_remote, getString(R.string.aclink_title_remote)))
            tabhost.addTab(tabSpec, mRemoteFragment.javaClass, null)
        }

        if (mSupportFace == 1) {
            val tabSpec = tabhost.newTabSpec(getString(R.string.aclink_title_face))
                    .setIndicator(getView(R.drawable.aclink_selector_face, getString(R.string.aclink_title_face)))
            tabhost.addTab(tabSpec, mFaceFragment.javaClass, null)
        }
        // The tab id is the localized title, so switching tabs retitles the activity. A null or
        // empty id leaves the title as it was.
        tabhost.setOnTabChangedListener { tabId: String? ->
            if (tabId != null && tabId.isNotEmpty()) {
                title = tabId
            }
        }
    }

    /**
     * Inflates a fresh indicator for each tab. Reusing one view across tabs would detach it from
     * the earlier tab.
     */
    private fun getView(iconId: Int, name: CharSequence): View {
        val v = View.inflate(this, R.layout.aclink_tabcontent, null)
        val iconImageView = v.findViewById<ImageView>(R.id.image)
        val textView = v.findViewById<TextView>(R.id.text)
        iconImageView.setImageResource(iconId)
        textView.text = name
        return v
    }

    /**
     * Registered only in dshTiKong when the Wanglong config is on. The same check in onReceive
     * ignores broadcasts if that config reads false.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
                // Only STATE_OFF and STATE_ON change the entry. Transitional states, and the
                // default 0 used when the extra is missing, fall through the when unchanged.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        // Stops the blinking before swapping in the "off" icon. The 0.3 alpha dims
                        // the whole entry to show that it cannot be used.
                        img_tikong_action.clearAnimation()
                        img_tikong_action.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_off_icon)
                        layout_tikong.alpha = 0.3f
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // Turning Bluetooth back on retries the automatic elevator call straight
                        // away, since the initial call in dshTiKong may have run while Bluetooth
                        // was off.
                        WanglongController.instance().autoHuti(this@AclinkHomeActivity)
                        img_tikong_action.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_matching_icon)
                        // A 500 ms fade from full to 10 % opacity, reversing forever. One full
                        // dim-and-return cycle therefore takes 1000 ms, and it runs until
                        // clearAnimation on the next STATE_OFF.
                        val alphaAnimation = AlphaAnimation(1f, 0.1f)
                        alphaAnimation.duration = 500
                        alphaAnimation.interpolator = LinearInterpolator()
                        alphaAnimation.repeatCount = Animation.INFINITE
                        alphaAnimation.repeatMode = Animation.REVERSE
                        img_tikong_action.startAnimation(alphaAnimation)
                        layout_tikong.alpha = 1f
                    }
                }
            }
        }
    }

    /**
     * Called once from onCreate after the tabs are built. Everything here depends on the Wanglong
     * config, and so do the matching teardown steps in onPause and onDestroy.
     */
    private fun dshTiKong() {
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            //注册蓝牙监听
            val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(mReceiver, filter)
            //显示梯控入口
            layout_tikong.visibility = View.VISIBLE
            //梯控入口点击
            layout_tikong.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View) {
                    TikongActivity.actionActivity(this@AclinkHomeActivity)

                }
            })

            // enable() asks the adapter to switch on, and its Boolean result picks the starting
            // icon. Later changes come through mReceiver.
            if (BluetoothAdapter.getDefaultAdapter().enable()) {
                img_tikong_action.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_matching_icon)
                val alphaAnimation = AlphaAnimation(1f, 0.1f)
                alphaAnimation.duration = 500
                alphaAnimation.interpolator = LinearInterpolator()
                alphaAnimation.repeatCount = Animation.INFINITE
                alphaAnimation.repeatMode = Animation.REVERSE
                img_tikong_action.startAnimation(alphaAnimation)
            } else {
                img_tikong_action.setBackgroundResource(R.drawable.aclink_entrance_guard_elevator_bluetooth_off_icon)
                img_tikong_action.clearAnimation()
            }
            //梯控设备 进入后马上呼梯
            WanglongController.instance().autoHuti(this)
        }
    }

    /**
     * actionActivity launches with CLEAR_TOP|SINGLE_TOP, so a relaunch reaches an existing
     * instance here. Finishing and restarting makes onCreate read the new "data" extra and rebuild
     * the tabs, instead of keeping the old ones.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Auto calling is enabled only while this screen is in the foreground. onPause turns it
        // back off.
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().setAutoHuti(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().setAutoHuti(false)
        }
    }

    override fun onDestroy() {
        // Mirrors the registration in dshTiKong. The controller is destroyed and the receiver
        // removed before super.onDestroy.
        if (TaltevoApp.getBaseConfig().isAclinkWanglong) {
            WanglongController.instance().destroy()

            unregisterReceiver(mReceiver)
        }

        super.onDestroy()
    }

    /**
     * Picks the menu from the two flags. For example, Bt=0, MyKey=1 gives the My Key menu; Bt=1,
     * MyKey=0 gives the settings menu; both 1 gives the combined menu. Both 0 falls back to super.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (mSupportBt == 0 && mShowMyKey == 1) {
            menuInflater.inflate(R.menu.aclink_menu_main_mykey, menu)
            return true
        } else if (mSupportBt == 1 && mShowMyKey == 0) {
            menuInflater.inflate(R.menu.aclink_menu_main_setting, menu)
            return true
        } else if (mSupportBt == 1 && mShowMyKey == 1) {
            menuInflater.inflate(R.menu.aclink_menu_main, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_action_mykey) {
            // Sets "verified" in the shared store before My Key opens.
            kv.encode("verified", true)
            MyKeyActivity.actionActivity(this)
        } else if (item.itemId == R.id.menu_action_setting) {
            AclinkSettingActivity.actionActivity(this)
        } else {
            // Any other item goes to the base class, and its result is returned. Both handled
            // items return true.
            return super.onOptionsItemMildSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK re-runs the observer of the Bluetooth tab's fragment, the
        // one the tab host built and tagged with the tab's title; without that tab nothing runs.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            (supportFragmentManager.findFragmentByTag(getString(R.string.aclink_title_bluetooth)) as? BluetoothFragment)?.observer()
        }
    }

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, actionBarTitle: String?, isBackToMain: Boolean, data: String) {
            val intent = Intent(context, AclinkHomeActivity::class.java)
            intent.putExtra("displayName", actionBarTitle)
            intent.putExtra("backToMain", isBackToMain)
            intent.putExtra("data", data)
            // CLEAR_TOP|SINGLE_TOP sends a relaunch to an existing instance's onNewIntent instead
            // of stacking a second home screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
