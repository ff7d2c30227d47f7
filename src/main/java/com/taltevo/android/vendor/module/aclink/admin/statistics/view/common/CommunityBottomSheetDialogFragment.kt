/*
 * A bottom sheet that lists choices through CommunityAdapter and reports the one the user taps.
 * newInstance stores index and select in the fragment arguments, and onCreate reads them back.
 * onViewCreated wires the cancel text, and onActivityCreated builds the list, handing
 * itemStateArray to the adapter. A tap on a row's text view rewrites itemStateArray so that row is
 * the checked one, posts a ChooseEvent with the tapped ChooseModel and the caller's index on the
 * default EventBus, and closes the sheet.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.CommunityAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.greenrobot.eventbus.EventBus

class CommunityBottomSheetDialogFragment : BottomSheetDialogFragment() {


    /**
     * Not used for the list itself; it is copied into each posted ChooseEvent's position.
     */
    private var index: Int = 0
    /**
     * A list position read from the arguments; its only use is the false entry written for it just
     * before the new choice is stored.
     */
    private var select: Int = 0
    /**
     * Keys are list positions and values are checked flags; it is handed to CommunityAdapter at
     * construction and changed in place by the click handler before notifyDataSetChanged.
     */
    private var itemStateArray = SparseBooleanArray()

    companion object {
        // Values go through the arguments Bundle, so onCreate reads them back even when the
        // fragment is recreated.
        fun newInstance(index: Int, select: Int): CommunityBottomSheetDialogFragment {
            return CommunityBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    "index" to index,
                    "select" to select
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 for a missing key, and the elvis covers a null arguments bundle, so both
        // cases end at 0.
        index = arguments?.getInt("index") ?: 0
        select = arguments?.getInt("select") ?: 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_dialog_community, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancelling only dismisses; no ChooseEvent is posted on this path.
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(

            object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    dismiss()
                }
            }
        )


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)
        val mAdapter = CommunityAdapter(requireContext(), itemStateArray)

        // Only taps on child views with id R.id.text are handled; other child ids fall through the
        // when and do nothing.
        mAdapter.setOnItemChildClickListener(

            object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    // The cast throws ClassCastException if the adapter holds anything other than
                    // ChooseModel items.
                    val model=adapter.getItem(position) as ChooseModel
                    when (view.id) {
                        R.id.text -> {

                            val view = view as AppCompatCheckedTextView
                            //方法1:---每次全部清除（因为都是单选，也就只有当前状态的才能切换，其它的也不会保持在true）
                            itemStateArray.clear()

                            // After the clear, the test below is true for every position, so the
                            // tapped row always ends up checked; for example select 1 and a tap on
                            // position 3 leave {1: false, 3: true}.
                            itemStateArray.put(select, false)

                            //切换状态
                            if (!itemStateArray[position, false]) {
                                view.isChecked = true
                                itemStateArray.put(position, true)
                            }
                            // Redraws every row so the adapter reads the updated flags.
                            mAdapter.notifyDataSetChanged()


                            val event = ChooseEvent()
                            event.chooseModel= model
                            // position carries the index argument, not the tapped list position;
                            // the chosen row travels only as chooseModel.
                            event.position = index
                            EventBus.getDefault().post(event)
                            dismiss()
                        }
                    }
                }


            }
        )
        mAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))


    }

}
