/*
 * Shows a tabbed record screen: a toolbar and a TabLayout above a ViewPager2 whose pages come from
 * RecordFragmentAdapter. onCreateView only inflates the layout. onViewCreated then moves the
 * toolbar, tabs and pager down by the status bar height, makes the toolbar the support action bar
 * with an up arrow, and attaches the adapter. It also turns off page prefetch and links the tabs
 * to the pages, labelling each tab from the titles array.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.RecordFragmentAdapter
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner

class AclinkStatisticsFragment : ImmersionFragment() , ImmersionOwner {

    /**
     * Built lazily because requireContext only works once the fragment is attached; tab positions
     * index into this array, so the adapter must supply at most three pages.
     */
    private val titles: Array<String> by lazy {
        arrayOf(requireContext().getString(R.string.aclink_open_record), requireContext().getString(R.string.aclink_enter_record), requireContext().getString(R.string.aclink_leave_record))
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.aclink_activity_aclink_statistics, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val layoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the toolbar by the status bar height so the status bar does not cover it; the
        // tabs and pager below get the same offset.
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(activity)


        val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
        val tabsParams = tabs.layoutParams as ViewGroup.MarginLayoutParams
        tabsParams.topMargin = DensityUtils.getStatusBarHeight(activity)

        val pager = requireView().findViewById<ViewPager2>(R.id.pager)
        pager.setPadding(0,DensityUtils.getStatusBarHeight(activity) ,0,0)

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        // The non-null assertions rely on the toolbar having just been installed as the support
        // action bar on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        setTitle("")

        val viewPager = requireView().findViewById<ViewPager2>(R.id.pager)
        viewPager.adapter = RecordFragmentAdapter(requireActivity())


//设置RecyclerView不要预加载
        val recyclerView = requireView().findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        // The cast relies on ViewPager2 keeping its internal RecyclerView as child 0; with
        // prefetch off, a neighbouring page is not built before it is scrolled to.
        recyclerView.layoutManager?.isItemPrefetchEnabled = false

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs)
        val pager2 = requireView().findViewById<ViewPager2>(R.id.pager)

        // With autoRefresh set to true the tabs are rebuilt whenever the adapter's data changes,
        // and each tab's text is titles[position].
        TabLayoutMediator(tabLayout, pager2, true, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = titles[position]
        }).attach()

    }


    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes the whole host activity, not only this fragment.
                activity?.finish()
                return true
            }
            else -> {
                super.onOptionsItemMildSelected(item)
            }
        }
    }


}
