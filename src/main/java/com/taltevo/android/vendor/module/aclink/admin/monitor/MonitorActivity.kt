/*
 * Hosts two fragment tabs in a LazyLoadFragmentTabHost and retitles the action bar when the
 * selected tab changes. A single index ties TABS_TEXT, fragmentArray and imageResource together,
 * so the three arrays must keep the same length and order. Each tab's fragment receives the intent
 * extras that actionActivity copied from its Bundle. Each TABS_TEXT entry is also its tab's id,
 * which onTabChanged matches as an exact string.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.widget.LazyLoadFragmentTabHost
import com.gyf.immersionbar.ImmersionBar

import kotlin.jvm.JvmStatic

class MonitorActivity : BaseFragmentActivity(), TabHost.OnTabChangeListener {

    /**
     * Index 0 is the real-time monitor fragment and index 1 is the exception warning fragment.
     */
    private val fragmentArray = arrayOf<Class<*>>(RealTimeMonitorFragment::class.java, ExceptionWarningFragment::class.java)
    private val imageResource = intArrayOf(R.drawable.aclink_selector_real_time_monitor, R.drawable.aclink_selector_exception_reminder)

    companion object {
        // These strings are used as tab tags, indicator labels and onTabChanged keys, so renaming
        // one means changing its case there too.
        private val TABS_TEXT = arrayOf<String>("实时监控", "异常提醒")

        @JvmStatic
        fun actionActivity(context: Context, extras: Bundle) {
            val intent = Intent(context, MonitorActivity::class.java)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_monitor_activity)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()
        findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).setup(this, supportFragmentManager, R.id.realtabcontent)
        // Zero is LinearLayout.SHOW_DIVIDER_NONE, so no dividers are drawn between the tab
        // indicators.
        findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).tabWidget.showDividers = 0
        val args: Bundle? = intent.extras
        for (i in TABS_TEXT.indices) {
            // For i = 1, the tab is tagged "异常提醒", uses the exception reminder icon and opens
            // ExceptionWarningFragment.
            val tabSpec: TabHost.TabSpec = findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).newTabSpec(TABS_TEXT[i]).setIndicator(getView(i))
            findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).addTab(tabSpec, fragmentArray[i], args)
        }
        // The listener is registered only after all tabs have been added.
        findViewById<LazyLoadFragmentTabHost>(android.R.id.tabhost).setOnTabChangedListener(this)
    }

    /**
     * Inflates one tab indicator, using the icon and label at the same index as its fragment.
     */
    private fun getView(position: Int): View {
        val view: View = View.inflate(this, R.layout.aclink_tabcontent, null)
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.text)
        image.setImageResource(imageResource[position])
        title.setText(TABS_TEXT[position])
        return view
    }

    override fun onTabChanged(tabId: String) {
        when (tabId) {
            "异常提醒" -> {
                getBaseActionBar().setTitle(R.string.aclink_monitor_exception_reminder)
            }
            "实时监控" -> {
                // Switching back to real-time monitoring restores the title held in
                // mActionBarTitle.
                getBaseActionBar().setTitle(mActionBarTitle)
            }
        }
    }


}
