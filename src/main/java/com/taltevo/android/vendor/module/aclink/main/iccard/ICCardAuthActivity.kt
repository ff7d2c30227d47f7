/*
 * Lists the door-access card authorizations for the id passed in the intent, with a sync-status
 * filter, paging and an optional sync action. A single ListDoorAccessCardAuthCommand is changed in
 * place and handed to the view model through setCommand whenever the filter changes, another page
 * is needed, a blocked network is retried or a sync succeeds. Four LiveData observers react: auths
 * fills the adapter, status drives the UiProgress overlay, syncResult decides whether to reload,
 * and syncStatus resets the sync button.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.SyncUserCardResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.adapter.ICCardAuthAdapter
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardAuthViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar

class ICCardAuthActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, id: Long, syncStatus: Byte) {
            val intent = Intent(context, ICCardAuthActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("syncStatus", syncStatus)
            context.startActivity(intent)
        }

    }

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: ICCardAuthAdapter
    /**
     * This is shared request state: the id, filter and page anchor all live on this one object, so
     * each setCommand call sends whatever values it holds at that moment.
     */
    private val cmd = ListDoorAccessCardAuthCommand()
    private val mViewModel: ICCardAuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_face_async)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // 初始化UI
        setupUiProgress()
        // Order matters here, because the dropdown listener calls mUiProgress, which must already
        // exist, and the RecyclerView is configured before the adapter binds to it.
        setupDropDownMenu()
        setupRecyclerView()
        setupListAdapter()

        // 初始化数据
        cmd.id = intent.getLongExtra("id", 0L)
        // A missing id extra falls back to 0, and the first request starts with no page anchor and
        // no status filter, which matches the dropdown's first entry.
        cmd.pageAnchor = null
        cmd.syncStatus = null
        mViewModel.setCommand(cmd)

        // The extra defaults to FAIL, so the sync button is shown when the caller passed FAIL or
        // no syncStatus at all, and any other code hides it.
        if (intent.getByteExtra(
                "syncStatus", CardSyncStatusEnum.FAIL.code
            ) == CardSyncStatusEnum.FAIL.code
        ) {
            // 控制同步按钮，可见
            findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
            // 同步授权
            findViewById<SubmitMaterialButton>(R.id.btn_sync).setOnClickListener(object :
                MildClickListener() {
                override fun onMildClick(view: View?) {
                    // The button goes to state 2 while the sync runs, and the syncStatus observer
                    // puts it back to state 1 when the request ends in any way.
                    findViewById<SubmitMaterialButton>(R.id.btn_sync)
                        .updateState(2)
                    mViewModel.refresh(intent.getLongExtra("id", 0L))
                }
            })
        } else {
            findViewById<SubmitMaterialButton>(R.id.btn_sync).visibility = View.GONE
        }

        mViewModel.auths.observe(this, object : Observer<List<DoorAccessCardAuthDTO>?> {
            override fun onChanged(list: List<DoorAccessCardAuthDTO>?) {
                // A null pageAnchor in the view model is treated as a first page, so the rows are
                // replaced, for example after a filter change; any other value appends the page
                // below the existing rows.
                if (mViewModel.pageAnchor == null) {
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list!!)
                }

                // When isLoadMore is true, the load-more footer stays active for the next scroll;
                // otherwise loadMoreEnd marks the list as finished.
                if (mViewModel.isLoadMore) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }

        })

        mViewModel.status.observe(this, object : Observer<Status> {
            override fun onChanged(status: Status?) {
                when (status) {
                    Status.LOADING -> return

                    Status.SUCCESS -> {
                        // Emptiness is judged from the rows already in the adapter, so this
                        // reflects the latest page only if the auths update reached the adapter
                        // first.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_placeholder))
                        } else {
                            mUiProgress.loadingSuccess()
                        }
                    }

                    Status.ERROR -> {
                        // A failed request shows the error page only when no rows are listed, so a
                        // failed later page leaves the loaded rows visible.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }

                    Status.QUIT -> {
                        // QUIT is split using the app's network helper: with no connection the
                        // overlay shows the no-network state, and otherwise it shows the blocked
                        // state.
                        val helper = TaltevoApp.getNetHelper()
                        if (!helper.isConnected()) {
                            mUiProgress.networkNo()
                        } else {
                            mUiProgress.networkblocked()
                        }
                    }

                    else -> mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_placeholder))
                }
            }

        })

        mViewModel.syncResult.observe(this, object : Observer<SyncUserCardResponse?> {
            override fun onChanged(response: SyncUserCardResponse?) {
                // A sync counts as successful only when errorCode equals
                // TrueOrFalseFlag.TRUE.code; a null response or any other code changes nothing
                // here, and the syncStatus observer still resets the button.
                if (response != null && response.errorCode != null && response.errorCode == TrueOrFalseFlag.TRUE.code) {
                    // A non-empty message from the server is shown in place of the default success
                    // text.
                    if (response.errorMsg != null && response.errorMsg.isNotEmpty()) {
                        showTopTip(response.errorMsg)
                    } else {
                        showTopTip(R.string.aclink_update_status_success)
                    }

                    // 成功需要刷新界面
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).visibility = View.GONE
                    // The same cmd is resubmitted from the first page, keeping the current filter, to
                    // reload after a successful sync.
                    cmd.pageAnchor = null
                    mViewModel.setCommand(cmd)
                }
            }
        })

        mViewModel.syncStatus.observe(this, object : Observer<Status> {
            override fun onChanged(status: Status?) {
                // Every finished outcome, including null, returns the button to state 1, and only
                // LOADING leaves it in the running state.
                when (status) {
                    Status.LOADING -> return

                    Status.SUCCESS -> {
                        findViewById<SubmitMaterialButton>(R.id.btn_sync)
                            .updateState(1)
                    }

                    Status.ERROR -> {
                        findViewById<SubmitMaterialButton>(R.id.btn_sync)
                            .updateState(1)
                        showWarningTopTip(R.string.load_data_error_2)
                    }

                    Status.QUIT -> {
                        findViewById<SubmitMaterialButton>(R.id.btn_sync)
                            .updateState(1)
                        // The warning text tells a missing connection apart from a timeout, using
                        // the same network check as the list status observer.
                        val helper = TaltevoApp.getNetHelper()
                        if (!helper.isConnected()) {
                            showWarningTopTip(R.string.load_no_network)
                        } else {
                            showWarningTopTip(R.string.load_overtime_network)
                        }
                    }

                    else -> {
                        findViewById<SubmitMaterialButton>(R.id.btn_sync)
                            .updateState(1)
                    }
                }
            }
        })

    }

    private fun setupUiProgress() {
        val rootView = findViewById<ViewGroup>(R.id.root_container)
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The overlay is attached to root_container and the swipe layout, and it starts in the
        // loading state until the first status arrives.
        mUiProgress = UiProgress(this, this).attach(rootView, swipeRefreshLayout)
        mUiProgress.loading()
    }

    private fun setupDropDownMenu() {
        val dropDownView = findViewById<DropDownView>(R.id.dropdownview)

        // The item order must match the position mapping in onItemSelected: 0 is all, 1 is normal
        // and 2 is exception.
        val list = ArrayList<String>().apply {
            add(getString(R.string.aclink_iccard_all_status))
            add(getString(R.string.aclink_iccard_normal))
            add(getString(R.string.aclink_iccard_exception))
        }
        dropDownView.setDropDownListItem(list)
        dropDownView.setPlaceholderText(getString(R.string.aclink_iccard_all_status))
        dropDownView.setSelectingPosition(0)
        dropDownView.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(view: DropDownView?, i: Int) {
                // Position 0 clears the filter, 1 asks for SUCCESS and 2 asks for FAIL, while an
                // unknown position keeps the current filter.
                cmd.syncStatus = when (i) {
                    0 -> null
                    1 -> CardSyncStatusEnum.SUCCESS.code
                    2 -> CardSyncStatusEnum.FAIL.code
                    else -> cmd.syncStatus
                }
                // Clearing the anchor makes paging start again from the first page under the new
                // filter.
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)
                mUiProgress.loading()
            }
        })
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@ICCardAuthActivity,
                    R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
            })
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    private fun setupListAdapter() {
        mAdapter = ICCardAuthAdapter(ArrayList<DoorAccessCardAuthDTO>()).apply {
            bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // With a null nextPageAnchor no request is sent; otherwise the anchor is
                    // copied into cmd, which keeps the current filter for the next page.
                    if (mViewModel.nextPageAnchor != null) {
                        cmd.pageAnchor = mViewModel.nextPageAnchor
                        mViewModel.setCommand(cmd)
                    }
                }
            }, findViewById<RecyclerView>(R.id.recycler_view))
        }
    }

    /**
     * The retry resubmits cmd as it stands, with the filter and page anchor it currently holds.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.setCommand(cmd)
    }

    /**
     * The empty and error states have no retry action here.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }
}
