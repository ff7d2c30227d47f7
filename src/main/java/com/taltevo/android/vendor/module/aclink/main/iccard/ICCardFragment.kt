package com.taltevo.android.vendor.module.aclink.main.iccard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status

/**
 * IC-card tab: lists the user's access cards (number and holder); tapping one opens the doors
 * that card is authorised for (ICCardAuthActivity).
 */
class ICCardFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<ICCardViewModel>()
    private val mData = arrayListOf<DoorAccessCardDTO>()
    /**
     * The adapter holds mData itself, so clearing and refilling that list and then notifying
     * updates the rows.
     */
    private val mAdapter = object : BaseQuickAdapter<DoorAccessCardDTO, BaseViewHolder>(R.layout.aclink_recycler_item_simple_text, mData) {
        override fun convert(helper: BaseViewHolder, item: DoorAccessCardDTO?) {
            val name = item?.userName ?: ""
            val number = item?.cardNo?.toString() ?: ""
            // Example: card 123 with holder "A" shows "123  A". Without a name, only the number
            // shows.
            helper.setText(R.id.text, if (name.isEmpty()) number else "$number  $name")
        }
    }
    private lateinit var mUiProgress: UiProgress

    companion object {
        @JvmStatic
        fun newInstance(): ICCardFragment = ICCardFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.aclink_fragment_open_door_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.top_layout), refresh)
        mUiProgress.loading()
        refresh.setOnRefreshListener { mViewModel.refresh(true) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mData.getOrNull(position)?.let { card ->
                ICCardAuthActivity.actionActivity(requireContext(), card.id ?: 0L, card.syncStatus ?: 0)
            }
        }
        mViewModel.cards.observe(viewLifecycleOwner, Observer { cards ->
            mData.clear()
            mData.addAll(cards ?: emptyList())
            mAdapter.notifyDataSetChanged()
        })
        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // The error and quit pages show only when nothing is listed; otherwise the earlier
                // list stays visible.
                Status.SUCCESS -> if (mData.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_data_placeholder)) else mUiProgress.loadingSuccess()
                Status.ERROR -> if (mData.isEmpty()) mUiProgress.error()
                Status.QUIT -> if (mData.isEmpty()) mUiProgress.networkblocked()
                else -> {
                }
            }
            // Every state except LOADING stops the pull-to-refresh spinner.
            if (status != Status.LOADING) refresh.isRefreshing = false
        })
        mViewModel.refresh(true)
    }

    override fun todoAfterEmpty() {
        mViewModel.refresh(true)
    }

    override fun todoAfterError() {
        // Shows loading first so the error page goes away while retrying.
        mUiProgress.loading()
        mViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        mViewModel.refresh(true)
    }
}
