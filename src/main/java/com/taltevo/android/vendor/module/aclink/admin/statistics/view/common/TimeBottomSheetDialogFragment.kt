/*
 * Hosts a bottom sheet whose segment control switches R.id.content between a DateFragment (segment
 * 0) and a MonthFragment (segment 1). The integer given to newInstance is stored in the arguments,
 * read back in onCreate and passed to each child it creates. Switching hides the outgoing child
 * and adds or shows the incoming one, so both keep their state. The sheet closes on the cancel
 * button, or when a ChooseTimeEvent arrives on EventBus while the sheet is started.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseTimeEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sevenheaven.segmentcontrol.SegmentControl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Created on the first click of their segment and then kept, so switching back reuses the same
     * instance.
     */
    private var mDateFragment: DateFragment? = null
    private var mMonthFragment: MonthFragment? = null

    /**
     * These fields outlive the view, so a recreated view puts the same child back and restores the
     * selected segment from mCurrentIndex.
     */
    private var mCurrentFragment: Fragment? = null
    private var mCurrentIndex : Int = 0

    private var index : Int = 0

    companion object {
        fun newInstance(index: Int): TimeBottomSheetDialogFragment {
            val fragment = TimeBottomSheetDialogFragment()
            fragment.arguments = bundleOf("index" to index)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0.
        index = arguments?.getInt("index", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first view creation builds a child here; this DateFragment is separate from
        // mDateFragment, which the click handler creates on its own.
        if (mCurrentFragment == null) {
            mCurrentFragment = DateFragment.newInstance(index)
        }

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.content, mCurrentFragment!!)
        // commitAllowingStateLoss commits even after the host has saved its state, accepting that
        // this transaction may not survive a restore.
        transaction.commitAllowingStateLoss()

        requireView().findViewById<SegmentControl>(R.id.segment_control).setSelectedIndex(mCurrentIndex)
        requireView().findViewById<SegmentControl>(R.id.segment_control)
            .setOnSegmentControlClickListener(object : SegmentControl.OnSegmentControlClickListener {
                override fun onSegmentControlClick(index: Int) {
                    when (index) {
                        0 -> {
                            if (mDateFragment == null) {
                                // The qualified index is this fragment's argument, because the
                                // lambda's own index parameter (the clicked segment) shadows it.
                                mDateFragment = DateFragment.newInstance(this@TimeBottomSheetDialogFragment.index)
                            }

                            switchContent(mCurrentFragment, mDateFragment)

                            mCurrentFragment = mDateFragment
                            mCurrentIndex = 0
                        }
                        1 -> {
                            if (mMonthFragment == null) {
                                mMonthFragment = MonthFragment.newInstance(this@TimeBottomSheetDialogFragment.index)
                            }

                            switchContent(mCurrentFragment, mMonthFragment)

                            mCurrentFragment = mMonthFragment
                            mCurrentIndex = 1
                        }
                    }
                }
            })

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                this@TimeBottomSheetDialogFragment.dismiss()
            }
        })
    }

    private fun switchContent(from: Fragment?, to: Fragment?) {
        // If either side is null, nothing is committed.
        if (to == null || from == null) {
            return
        }

        // A child that is not yet attached is added next to the hidden one, while an attached
        // child is only shown again; neither is removed, so each keeps its views.
        if (!to.isAdded) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(from).add(R.id.content, to)
            transaction.commitAllowingStateLoss()
        } else {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(from).show(to)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Runs on the main thread, where dismiss() has to be called; any ChooseTimeEvent closes the
     * sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseTimeEvent) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events posted while the sheet is stopped
        // are not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
