package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.android.vendor.module.aclink.R

/**
 * The "by time" page of the entry or exit statistics (type: AclinkEnterStatus code, set through
 * newInstance like AuthTypeFragment). It shows the parent's time data (EnterFragment or
 * LeaveFragment): one row per series (regular, temporary, unauthorised) with the number of time
 * slots the server reported for it.
 */
class TimeTypeFragment : Fragment() {

    var type = (-1).toByte()

    /**
     * The type travels in the fragment arguments so it survives recreation; onCreate reads it
     * back.
     */
    fun newInstance(type: Byte): TimeTypeFragment {
        val fragment = TimeTypeFragment()
        fragment.arguments = bundleOf("type" to type)
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no "type" key, the type becomes 0, not the initial -1.
        type = arguments?.getByte("type", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_time_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val observer = Observer<SparseArray<List<DoorStatisticByTimeDTO>>> { show(it) }
        // Data comes only from an EnterFragment or LeaveFragment parent; under any other parent
        // the page stays empty. viewLifecycleOwner stops updates once the view is destroyed.
        when (val parent = parentFragment) {
            is EnterFragment -> parent.mViewModel.getEnterDataByTime().observe(viewLifecycleOwner, observer)
            is LeaveFragment -> parent.mViewModel.getLeaveDataByTime().observe(viewLifecycleOwner, observer)
        }
    }

    private fun show(data: SparseArray<List<DoorStatisticByTimeDTO>>?) {
        val container = requireView().findViewById<LinearLayout>(R.id.time_type_container)
        // Rows are rebuilt on every update so they don't pile up.
        container.removeAllViews()
        // The label order fixes the keys: 0 regular, 1 temporary, 2 unauthorised. Five slots under
        // key 1 show "temporary: 5", and a missing key or null data shows 0.
        val labels = arrayOf(R.string.aclink_regular_auth, R.string.aclink_temp_auth, R.string.aclink_unauth)
        labels.forEachIndexed { i, label ->
            val row = TextView(requireContext())
            row.text = getString(label) + ": " + (data?.get(i)?.size ?: 0)
            container.addView(row)
        }
    }
}
