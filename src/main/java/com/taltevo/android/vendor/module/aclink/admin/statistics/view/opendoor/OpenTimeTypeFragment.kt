package com.taltevo.android.vendor.module.aclink.admin.statistics.view.opendoor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.aclink.R

/**
 * The "by time" page of the door-opening statistics, beside OpenAuthTypeFragment and
 * OpenDoorMethodFragment: shows the parent OpenDoorFragment's time data, one row per series
 * (regular and temporary authorisations) with the number of time slots reported for it.
 */
class OpenTimeTypeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_time_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = parentFragment as? OpenDoorFragment ?: return
        parent.mViewModel.getOpenDoorDataByTime().observe(viewLifecycleOwner, Observer { data ->
            val container = requireView().findViewById<LinearLayout>(R.id.time_type_container)
            container.removeAllViews()
            arrayOf(R.string.aclink_regular_auth, R.string.aclink_temp_auth).forEachIndexed { i, label ->
                val row = TextView(requireContext())
                row.text = getString(label) + ": " + (data?.get(i)?.size ?: 0)
                container.addView(row)
            }
        })
    }
}
