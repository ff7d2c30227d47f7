package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.taltevo.android.vendor.module.aclink.admin.statistics.view.EnterFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.LeaveFragment
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor.OpenDoorFragment

class RecordFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Keys 0, 1 and 2 fix the tab order: open-door, enter, leave. The page count comes from this
     * map.
     */
    private val fragments = SparseArray<Fragment>(3)

    init {
        fragments.append(0, OpenDoorFragment())
        fragments.append(1, EnterFragment())
        fragments.append(2, LeaveFragment())
    }

    override fun getItemCount() = fragments.size()

    /**
     * Returns a new instance each time, since the pager may create a page again after destroying
     * it. The order matches the keys built in init.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OpenDoorFragment()
        1 -> EnterFragment()
        else -> LeaveFragment()
    }
}
