/*
 * Hosts three record pages in a ViewPager2 with matching tabs and a toolbar whose up button closes
 * the screen; the companion's actionActivity starts it from any Context.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.RecordFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AclinkStatisticsActivity : BaseFragmentActivity() {
    /**
     * Tab labels by page position; the order must line up with the pages RecordFragmentAdapter
     * returns.
     */
    private val titles = arrayOf("开门记录", "进入统计", "离开统计")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_statistics)

        initToolbar()

        findViewById<ViewPager2>(R.id.pager).adapter = RecordFragmentAdapter(this)

        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; turning off item
        // prefetch there stops neighbouring pages from being built ahead of time.
        val recyclerView = findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
        // The true argument makes the tabs rebuild when the adapter's data changes.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.pager), true
        ) { tab: TabLayout.Tab, pos: Int ->
            tab.text = titles[pos]

        }.attach()

    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Shows the up arrow while hiding the home icon and the default title.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, AclinkStatisticsActivity::class.java))
        }
    }
}
