/*
 * Shows a paged list of door-opening log records, filtered by authorization type through a
 * drop-down, with a menu action that opens a search screen. One ListDoorAuthCommand is shared by
 * the view model factory, the drop-down listener, the load-more listener and the network retry;
 * each edits its authType or pageAnchor and passes it to setCommand to start a fetch. Fetched rows
 * arrive through the logs LiveData, and the status LiveData switches the UiProgress overlay
 * between loading, content, empty, error and network states. The setup helpers run before the
 * observers because both observers use the lateinit mUiProgress and mAdapter.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.OpenDoorRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordFactory
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar
import kotlin.collections.listOf

class OpenDoorRecordActivity : BaseFragmentActivity(), UiProgress.Callback {
    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, OpenDoorRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: OpenDoorRecordAdapter

    /**
     * This single instance is mutated and resubmitted by every caller instead of building a new
     * command per request, so its filter and anchor always reflect the last request made.
     */
    private val cmd = ListDoorAuthCommand()

    /**
     * The delegate is lazy, so the view model and its factory are first created at the setCommand
     * call in onCreate.
     */
    private val mViewModel: OpenDoorRecordViewModel by viewModels {
        OpenDoorRecordFactory(application, cmd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_layout_drop_down_menu)

        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true).init()

        setupUiProgress()
        setupDropDownMenu()
        setupRecyclerView()
        setupListAdapter()

        // Starts from the first page with no type filter, which matches position 0 selected in
        // setupDropDownMenu.
        cmd.pageAnchor = null
        cmd.authType = null
        mViewModel.setCommand(cmd)

        mViewModel.logs.observe(this, Observer {
            // A null anchor marks a first-page result, which replaces the list; any other result
            // is appended, with a null list treated as no rows.
            if (mViewModel.pageAnchor == null) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it.orEmpty())
            }

            // When more pages remain, the footer is re-armed for the next request; otherwise it
            // switches to its end state and stops asking.
            if (mViewModel.isLoadMore) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })

        mViewModel.status.observe(this, Observer {
            when (it) {
                // No change is made here: first-page requests already showed the full-screen
                // loader, and next-page requests keep the list visible.
                Status.LOADING -> return@Observer
                Status.SUCCESS -> {
                    // Emptiness is judged from the rows already in the adapter rather than from
                    // the fetched data.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_open_record_placeholder))
                        return@Observer
                    }
                    mUiProgress.loadingSuccess()
                    return@Observer
                }
                Status.ERROR -> {
                    // With rows already shown, such as after a failed next page, the list is left
                    // visible and no full-screen error replaces it; the footer offers the failed
                    // page again.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        mAdapter.loadMoreFail()
                    }
                    return@Observer
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                        return@Observer
                    }
                    mUiProgress.networkblocked()
                    return@Observer
                }
                else -> {
                    // Any other status value is shown as an empty result.
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_open_record_placeholder))
                    return@Observer
                }
            }
        })
    }

    private fun setupUiProgress() {
        // The overlay is attached over the list and shows loading at once, before the first fetch
        // is started.
        mUiProgress = UiProgress(this, this)
                .attach(findViewById(R.id.content_container), findViewById<RecyclerView>(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupDropDownMenu() {
        val dropDownView = findViewById<DropDownView>(R.id.dropdownview)

        dropDownView.run {
            // The order of these labels matters: positions 0, 1 and 2 are mapped to no filter,
            // FOREVER and TEMPERATE in the listener below.
            setDropDownListItem(listOf(
                    getString(R.string.aclink_all),
                    getString(R.string.aclink_regular_auth),
                    getString(R.string.aclink_temp_auth)))
            setPlaceholderText(getString(R.string.aclink_auth_type))
            setSelectingPosition(0)
            setOnSelectionListener(object : OnDropDownSelectionListener {
                override fun onItemSelected(view: DropDownView?, position: Int) {
                    mUiProgress.loading()
                    // A position outside 0 to 2 leaves the previous authType in place.
                    when (position) {
                        0 -> {
                            cmd.authType = null
                        }
                        1 -> {
                            cmd.authType = DoorAuthType.FOREVER.code
                        }
                        2 -> {
                            cmd.authType = DoorAuthType.TEMPERATE.code
                        }
                    }
                    // Clearing the anchor makes a filter change reload from the first page, so the
                    // logs observer replaces the rows instead of appending them.
                    cmd.pageAnchor = null
                    mViewModel.setCommand(cmd)
                }
            })
        }
    }


    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.run {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)
            // The non-null assertion throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(drawable!!)
            addItemDecoration(dividerItemDecoration)
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    private fun setupListAdapter() {
        mAdapter = OpenDoorRecordAdapter(ArrayList<AclinkLogDTO>())
        mAdapter.apply {
            bindToRecyclerView(findViewById(R.id.recycler_view))
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // A request is sent only while the view model holds an anchor for a following
                    // page; that anchor is copied into the shared command before it is
                    // resubmitted.
                    if (mViewModel.nextPageAnchor != null) {
                        cmd.pageAnchor = mViewModel.nextPageAnchor
                        mViewModel.setCommand(cmd)
                    }
                }
            }, findViewById(R.id.recycler_view))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_search, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        // The search item opens SearchOpenDoorActivity; every other item goes to the base class.
        if (item.itemId == R.id.search) {
            SearchOpenDoorActivity.actionActivity(this)
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    override fun todoAfterNetworkBlocked() {
        // Retrying resubmits the command unchanged, so the current filter and page anchor are
        // kept.
        mViewModel.setCommand(cmd)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

}
