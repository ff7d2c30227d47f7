/*
 * Shows a paged list of door authorization records, narrowed to one authorization type when the
 * launch intent carries one, with a dropdown that filters by all, valid or invalid status. The
 * activity and its view model share one mutable ListDoorAuthCommand: a filter change, a load-more
 * request, a retry or an OK return from the detail screen edits its status, authType or pageAnchor
 * and hands it back through setCommand. The view model's log LiveData fills the adapter, replacing
 * rows on the first page and appending them otherwise. Its status LiveData switches the UiProgress
 * overlay between the list, empty, error and network states.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordFactory
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

/**
 * 展示授权记录（传入授权类型时只展示该类型的记录）
 */
class TempAuthRecordActivity: BaseFragmentActivity(), UiProgress.Callback {

    /**
     * The single command object that is edited in place and resubmitted on every reload; the view
     * model factory receives this same instance.
     */
    private val cmd = ListDoorAuthCommand()
    private val mViewModel: TempAuthRecordViewModel by viewModels{TempAuthRecordFactory(this.application, cmd)}
    /**
     * Null means records of every type; it is read once in onCreate and reapplied by the filter
     * listener.
     */
    private var mAuthType: Byte? = null
    private lateinit var mAdapter: TempAuthRecordAdapter
    private lateinit var mUiProgress: UiProgress


    companion object {
        @JvmStatic
        fun actionActivity(context: Context, authType: Byte?) {
            context.startActivity(Intent(context, TempAuthRecordActivity::class.java).apply {
                putExtra("authType", authType)
            })
        }
        /**
         * Pairs the detail-screen launch in the row click listener with the check in
         * onActivityResult.
         */
        private const val REQUEST_CODE = 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_layout_drop_down_menu)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // UiProgress is attached first so the loading view shows at once, and the adapter exists
        // before the observers below touch mAdapter.
        setupUiProgress()
        setupDropDownMenu()
        setupRecyclerView()
        setupListAdapter()
        // as? yields null when the extra is absent or of another type, which selects the all-types
        // title and placeholder.
        mAuthType = intent.getSerializableExtra("authType") as? Byte
        // Starts from the "all" status on the first page, matching dropdown position 0.
        cmd.status = null
        cmd.pageAnchor = null
        if (mAuthType != null) {
            cmd.authType = mAuthType
            setTitle(R.string.aclink_settings_temp_auth_record)
        } else {
            setTitle(R.string.aclink_settings_all_auth_record)
        }
        // Submitting the command starts the first query.
        mViewModel.setCommand(cmd)
        mViewModel.getLogs().observe(this, Observer {
            // A null anchor marks a first page, so a filter change or refresh replaces the rows; a
            // set anchor from load-more appends the new page below the existing ones.
            if (mViewModel.getPageAnchor() == null) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
            // With more pages the footer stays armed for the next request; otherwise loadMoreEnd
            // stops further onLoadMoreRequested calls.
            if (mViewModel.isLoadMore()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })

        mViewModel.getStatus().observe(this, Observer {
            when (it) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    // Emptiness is judged from the adapter's rows, so it reflects what the log
                    // observer has already shown.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(getString(if (mAuthType != null) R.string.aclink_empty_temp_auth_record_placeholder else R.string.aclink_empty_auth_record_placeholder))
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }

                Status.ERROR -> {
                    // An error with rows already on screen is not shown, leaving the loaded data
                    // in place instead of covering it with an error view; the footer offers the
                    // failed page again.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        mAdapter.loadMoreFail()
                    }
                }

                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }

                else -> {
                    // Any other status falls back to the same placeholder as an empty success.
                    mUiProgress.loadingSuccessButEmpty(if (mAuthType != null) getString(R.string.aclink_empty_temp_auth_record_placeholder) else getString(R.string.aclink_empty_auth_record_placeholder))
                }
            }
        })


    }

    private fun setupDropDownMenu() {
        val dropDownView = findViewById<DropDownView>(R.id.dropdownview)
        dropDownView.setDropDownListItem(
            listOf(
                getString(R.string.aclink_all),
                getString(R.string.aclink_valid),
                getString(R.string.aclink_invalid)
            )
        )
        dropDownView.setPlaceholderText(getString(R.string.aclink_auth_status))
        // Preselects "all", which matches the null status set in onCreate.
        dropDownView.selectingPosition = 0
        dropDownView.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(view: DropDownView, positionSelected: Int) {
                mUiProgress.loading()
                // Positions follow the list order above: 0 clears the status filter, 1 and 2 send
                // the VALID and INVALID codes.
                when (positionSelected) {
                    0 -> {
                        cmd.status = null
                    }

                    1 -> {
                        cmd.status = DoorAuthStatus.VALID.code
                    }

                    2 -> {
                        cmd.status = DoorAuthStatus.INVALID.code
                    }
                }
                // A new filter restarts from the first page, so the log observer replaces the rows
                // instead of appending them.
                cmd.pageAnchor = null
                if (mAuthType != null) {
                    cmd.authType = mAuthType
                }
                mViewModel.setCommand(cmd)
            }
        })
    }

    /**
     * 初始化页面布局，加载loading动画
     */
    private fun setupUiProgress() {
        // UiProgress swaps between the container and the list, and it calls back into this
        // activity for the retry hooks at the end of the class.
        mUiProgress = UiProgress(this, this)
            .attach(
                findViewById<FrameLayout>(R.id.content_container),
                findViewById<RecyclerView>(R.id.recycler_view)
            )
        mUiProgress.loading()
    }

    /**
     * 初始化RecyclerView，添加divider
     */
    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // The !! throws if the divider drawable cannot be loaded.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                ContextCompat.getDrawable(
                    recyclerView.context,
                    R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                )!!
            )
        })
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        mAdapter = TempAuthRecordAdapter(ArrayList())
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val door = adapter.getItem(position) as DoorAuthDTO
            // The row is passed to the detail screen as Gson JSON, and the request code makes an
            // OK return reload the list.
            TempAuthRecordDetailActivity.actionActivityForResult(this, GsonHelper.toJson(door), REQUEST_CODE)
        }
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // A null next anchor sends no request, so the footer keeps the state set by the
                // last page.
                val nextPageAnchor = mViewModel.getNextPageAnchor()
                if (nextPageAnchor != null) {
                    // Only the anchor changes, so the status and type filters carry over to the
                    // next page.
                    cmd.pageAnchor = nextPageAnchor
                    mViewModel.setCommand(cmd)
                }
            }
        }, findViewById<RecyclerView>(R.id.recycler_view))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_search, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                // Search opens a separate screen, and returning true marks the item as handled.
                SearchTempAuthActivity.actionActivity(this)
                true
            }
            else -> super.onOptionsItemMildSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning OK from the detail screen resends the current command, which keeps its filter
        // and restarts from the first page, to refresh the list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // update list
            cmd.pageAnchor = null
            mViewModel.setCommand(cmd)
        }
    }

    /**
     * Neither the empty view nor the error view reloads anything; only the network-blocked retry
     * resends the command.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterNetworkBlocked() {
        // Resends the command unchanged, keeping its filters and page anchor, so the same page is
        // requested again.
        mViewModel.setCommand(cmd)
    }

    override fun todoAfterError() {

    }
}
