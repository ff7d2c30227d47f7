package com.taltevo.android.vendor.module.aclink.main.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Status

/**
 * Remote-open tab of the access-control home: lists the doors the user may open over the network
 * (first page on open, next pages on scrolling to the end) and opens the tapped one.
 */
class RemoteFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel by viewModels<RemoteViewModel>()
    private val mData = arrayListOf<AesUserKeyDTO>()
    /**
     * The adapter wraps mData itself, so rows change only by editing mData and notifying.
     */
    private val mAdapter = RemoteOpenDoorAdapter(mData)
    private lateinit var mUiProgress: UiProgress

    companion object {
        @JvmStatic
        fun newInstance(): RemoteFragment = RemoteFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.aclink_fragment_open_door_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.top_layout), refresh)
        mUiProgress.loading()
        // Pull to refresh reloads from the first page; a null anchor means the first page.
        refresh.setOnRefreshListener { mViewModel.setPageAnchor(null) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mData.getOrNull(position)?.authId?.let { mViewModel.remoteOpen(it) }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page only when a downward scroll reaches the bottom and a next
                // anchor exists; after the last page it stops.
                if (dy > 0 && !rv.canScrollVertically(1) && mViewModel.nextPageAnchor != null) {
                    mViewModel.setPageAnchor(mViewModel.nextPageAnchor)
                }
            }
        })

        mViewModel.keys.observe(viewLifecycleOwner, Observer { keys ->
            if (!mViewModel.isLoadMore()) {
                mData.clear()
            }
            mData.addAll(keys ?: emptyList())
            mAdapter.notifyDataSetChanged()
        })
        mViewModel.status.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // On error or quit with rows shown, the rows stay and only tips reach the user.
                Status.SUCCESS -> if (mData.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint)) else mUiProgress.loadingSuccess()
                Status.ERROR -> if (mData.isEmpty()) mUiProgress.error()
                Status.QUIT -> if (mData.isEmpty()) mUiProgress.networkblocked()
                else -> {
                }
            }
            // Any finished state ends the refresh spinner, whether rows came or not.
            if (status != Status.LOADING) {
                refresh.isRefreshing = false
            }
        })
        mViewModel.tips.observe(viewLifecycleOwner, Observer { tips ->
            if (!tips.isNullOrEmpty()) {
                Toast.makeText(context, tips, Toast.LENGTH_SHORT).show()
            }
        })
        // The first page is requested only after all observers are registered.
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterEmpty() {
        // Unlike the error and network retries, this does not switch back to the loading state
        // first.
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterError() {
        mUiProgress.loading()
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        mViewModel.setPageAnchor(null)
    }
}
