/*
 * Shows a permission-gated list of camera video entries that can be filtered by connection status.
 * Views are set up first, with a progress overlay in its loading state, a list, its adapter and a
 * status dropdown. Once the activity exists, the fragment asks the view model for the monitor
 * privilege and observes three LiveData streams. A granted privilege reveals the search menu item
 * and requests all videos. Denial, errors or lost network show the matching overlay state and hide
 * the dropdown, while dropdown picks and overlay retries send fresh requests to the view model.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.CommunityMonitorPrivilegeType
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.RealTimeMonitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.RealTimeViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status

class RealTimeMonitorFragment : BaseFragment(), UiProgress.Callback {

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: RealTimeMonitorAdapter
    /**
     * Read from the "appId" argument, falling back to 0 when absent, and passed to every privilege
     * request.
     */
    private var mAppId = 0L
    /**
     * Read by onPrepareOptionsMenu; it becomes true only after the privilege is granted, just
     * before the menu is invalidated.
     */
    private var menuVisible = false

    private val mViewModel by viewModels<RealTimeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, so the search item would never appear.
        setHasOptionsMenu(true)
        mAppId = arguments?.getLong("appId") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_monitor_real_time_fragment, container, false)
    }

    /**
     * setupUiProgress runs first because the dropdown listener and the observers call mUiProgress,
     * and the layout manager is set before the adapter binds to the same RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()
        setupDropDownView()
    }

    private fun setupUiProgress() {
        // The overlay attaches to the content container with the RecyclerView as its content, and
        // stays in loading until a privilege or video result arrives.
        mUiProgress = UiProgress(context, this).attach(requireView().findViewById<FrameLayout>(R.id.content_container),
                requireView().findViewById<RecyclerView>(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupRecyclerView() {
        val rvList = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        rvList.setHasFixedSize(true)
        rvList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setupListAdapter() {
        val data = arrayListOf<AclinkCameraVideoDTO>()
        val adapter = RealTimeMonitorAdapter(data)
        // Only entries with a non-empty url are opened through UrlHandler, and other taps are
        // ignored.
        adapter.setOnItemClickListener { a, _, position ->
            val dto = a.getItem(position) as? AclinkCameraVideoDTO
            if (dto != null && !TextUtils.isEmpty(dto.url)) {
                UrlHandler.redirect(context, dto.url)
            }
        }
        adapter.bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
        adapter.disableLoadMoreIfNotFullPage()
        mAdapter = adapter
    }

    private fun setupDropDownView() {
        val dropDownView = requireView().findViewById<DropDownView>(R.id.dropdownview)
        // List positions 0, 1 and 2 are ALL, CONNECTED and OFFLINE, and the when in the listener
        // relies on this order, so reordering here would send the wrong status code.
        dropDownView.setDropDownListItem(listOf(StatusType.ALL.description, StatusType.CONNECTED.description, StatusType.OFFLINE.description))
        dropDownView.setPlaceholderText(getString(R.string.aclink_all))
        dropDownView.setSelectingPosition(0)
        dropDownView.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(view: DropDownView, position: Int) {
                // Loading is shown before each request, and the videos observer later replaces it
                // with success or empty.
                mUiProgress.loading()
                when (position) {
                    1 -> {
                        mViewModel.setParameters("", null, StatusType.CONNECTED.code, null)
                    }
                    2 -> {
                        mViewModel.setParameters("", null, StatusType.OFFLINE.code, null)
                    }
                    0 -> {
                        mViewModel.setParameters("", null, StatusType.ALL.code, null)
                    }
                }
            }
        })
    }

    /**
     * The observers use viewLifecycleOwner, so they stop delivering once the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.setPrivilege(mAppId, CommunityMonitorPrivilegeType.MONITOR.code)
        mViewModel.monitorPrivilege.observe(viewLifecycleOwner, Observer {
            // The pair's first value is the granted flag, and a null pair counts as denied.
            if (it?.first == true) {
                menuVisible = true
                requireActivity().invalidateOptionsMenu()
                mViewModel.setParameters("", null, StatusType.ALL.code, null)
            } else {
                // When the pair's second value is null or empty, the lack-of-permissions string is
                // shown instead.
                mUiProgress.noPermission(if (!it?.second.isNullOrEmpty()) it?.second else getString(R.string.aclink_lack_permissions))
                val dropdownView = requireView().findViewById<DropDownView>(R.id.dropdownview)
                dropdownView.visibility = View.GONE
            }
        })

        mViewModel.privilegeStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                Status.ERROR -> {
                    mUiProgress.apiError()
                    val dropdownView = requireView().findViewById<DropDownView>(R.id.dropdownview)
                    dropdownView.visibility = View.GONE
                }
                Status.QUIT -> {
                    // QUIT is split into no connectivity at all versus connected but blocked, and
                    // each gets its own overlay state.
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                    val dropdownView = requireView().findViewById<DropDownView>(R.id.dropdownview)
                    dropdownView.visibility = View.GONE
                }
                else -> {}
            }
        })

        mViewModel.videos.observe(viewLifecycleOwner, Observer {
            // For a null or empty result the adapter keeps its current data and is only notified,
            // and the overlay shows the empty-video message.
            if (it == null || it.isEmpty()) {
                mAdapter.notifyDataSetChanged()
                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_monitor_empty_video))
            } else {
                mAdapter.setNewData(it)
                mUiProgress.loadingSuccess()
            }
            // The dropdown is shown again after any video result, since the privilege and error
            // paths may have hidden it.
            val dropdownView = requireView().findViewById<DropDownView>(R.id.dropdownview)
            dropdownView.visibility = View.VISIBLE
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search item stays hidden until the privilege is granted.
        menu.findItem(R.id.search).isVisible = menuVisible
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens label search and returns true so the selection is consumed here.
            R.id.search -> {
                SearchMonitorByLabelActivity.actionActivity(requireContext())
                true
            }
            else -> super.onOptionsItemMildSelected(item)
        }
    }

    override fun todoAfterEmpty() {}
    /**
     * A retry repeats the privilege check, which on success requests all videos whatever the
     * dropdown currently shows.
     */
    override fun todoAfterError() {
        mViewModel.setPrivilege(mAppId, CommunityMonitorPrivilegeType.MONITOR.code)
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.setPrivilege(mAppId, CommunityMonitorPrivilegeType.MONITOR.code)
    }
}
