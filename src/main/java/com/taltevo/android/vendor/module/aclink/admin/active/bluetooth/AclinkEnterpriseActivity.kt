/*
 * Hosts a two-tab screen whose tabs come from three parallel companion arrays (label, fragment
 * class and selector icon), all read by the same index. onCreate inflates the layout and looks up
 * the tab host. It then calls setup with the fragment manager and content container before any tab
 * is added. getView builds each tab's indicator from a shared icon-plus-text layout. Callers enter
 * through actionActivity, which forwards a Bundle as intent extras.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.EnterpriseManagerFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.AclinkStatisticsFragment
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.taltevo.android.vendor.module.aclink.widget.LazyLoadFragmentTabHost

class AclinkEnterpriseActivity : BaseFragmentActivity(), TabHost.OnTabChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_enterprise)
        val tabHost = findViewById(android.R.id.tabhost) as LazyLoadFragmentTabHost

        // setup，使用自己的布局
        tabHost.setup(this, supportFragmentManager, R.id.realtabcontent)

        // The loop length comes from TABS_TEXT alone, so fragmentArray and imageResource need at
        // least as many entries; index 0 becomes the first tab.
        val count = TABS_TEXT.size
        for (i in 0 until count) {
            // The label also serves as the tab's tag, so two tabs with the same label would share
            // one tag.
            val tabSpec = tabHost.newTabSpec(TABS_TEXT[i])
                    .setIndicator(getView(i))
            tabHost.addTab(tabSpec, fragmentArray[i], null)
        }
        val tabWidget: TabWidget = tabHost.tabWidget

        // Zero equals LinearLayout.SHOW_DIVIDER_NONE, which removes the separators between tab
        // indicators.
        tabWidget.showDividers = 0

        tabHost.setOnTabChangedListener(this)
    }

    override fun onTabChanged(tabId: String?) {
    }

    /**
     * 生成标签页的指示视图（图标 + 文字）
     */
    private fun getView(i: Int): View {
        // Inflated without a parent because the tab host attaches it as the indicator view.
        val v = View.inflate(this, R.layout.aclink_tabcontent, null)

        val img: ImageView = v.findViewById(R.id.image) as ImageView
        val textView: TextView = v.findViewById(R.id.text) as TextView


        // The icon is a selector drawable, so it can change its look with the tab's selection
        // state.
        img.setImageResource(imageResource[i])
        textView.text = TABS_TEXT[i]

        return v
    }

    companion object {


        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, AclinkEnterpriseActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Parallel arrays: position i in each one describes the same tab, so reorder or extend all
         * three together.
         */
        private val TABS_TEXT = arrayOf("激活配置", "数据统计")
        private val fragmentArray: Array<Class<out ImmersionFragment>> = arrayOf(EnterpriseManagerFragment::class.java, AclinkStatisticsFragment::class.java)
        private val imageResource = intArrayOf(R.drawable.aclink_selector_aclink_active, R.drawable.aclink_selector_aclink_statistics)
    }

}
