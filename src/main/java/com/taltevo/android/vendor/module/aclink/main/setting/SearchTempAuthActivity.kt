/*
 * Shows a keyword search over door temporary-authorization records and pages the results into a
 * list. A search from the keyboard writes the keyword into a shared ListDoorAuthCommand, clears
 * its page anchor and passes it to the view model. Load-more copies the view model's next anchor
 * into that same command and resubmits it. Log results replace the list when the view model's
 * anchor is null and are appended otherwise, while status updates drive the UiProgress overlay
 * that covers the list.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordFactory
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar

class SearchTempAuthActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, SearchTempAuthActivity::class.java))
        }
    }

    /**
     * One command object is reused for every request and mutated in place, so each caller must set
     * keyWord and pageAnchor before calling setCommand; a stale anchor would continue an old page.
     */
    internal val cmd = ListDoorAuthCommand()
    /**
     * The factory receives the same cmd instance that later searches and load-more requests
     * mutate.
     */
    internal val mViewModel by viewModels<TempAuthRecordViewModel> { TempAuthRecordFactory(application, cmd) }
    private lateinit var mAdapter: TempAuthRecordAdapter
    internal lateinit var mUiProgress: UiProgress
    /**
     * Holds the last submitted keyword so a network retry can repeat that search. It starts empty,
     * so the prefill in setupSearchBar has no effect on a fresh start.
     */
    internal var mKeyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_temp_auth)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        initView()
    }

    private fun initView() {
        setupUiProgress()
        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()

        // The logs observer is registered whatever the network state at creation, so data from a
        // later search or retry still reaches the list.
        if (!TaltevoApp.getNetHelper().isConnected) {
            mUiProgress.networkNo()
        }
        // A null anchor marks the first page of a search, so the list is replaced; any other
        // anchor appends. The adapter offers another page only while isLoadMore is true.
        mViewModel.getLogs().observe(this) {
            if (mViewModel.getPageAnchor() == null) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
            if (mViewModel.isLoadMore()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        }

        mViewModel.getStatus().observe(this) {
            when (it) {
                Status.LOADING -> {
                    //nothing
                }
                // Only an empty adapter switches to the empty-result state; otherwise the overlay
                // is simply hidden.
                Status.SUCCESS -> if (mAdapter.itemCount == 0) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                } else {
                    mUiProgress.loadingSuccess()
                }
                // With items already shown, the list is kept and only the load-more footer is
                // marked failed, so the earlier pages are not replaced by the full-screen error.
                Status.ERROR -> if (mAdapter.itemCount == 0) {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                } else {
                    mUiProgress.loadingSuccess()
                    mAdapter.loadMoreFail()
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
            }
        }
    }

    private fun setupUiProgress() {
        // The overlay is attached to the root container and covers the recycler view while
        // loading, error and empty states show.
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.root_container), findViewById<RecyclerView>(R.id.recycler_view))
    }

    private fun setupSearchBar() {
        val searchView = NavigatorSearchView(this).apply {
            setColorFilter(-0x1, PorterDuff.Mode.MULTIPLY)
            setQueryHint(getString(R.string.aclink_monitor_search_key_hint))
            setImeOptions(EditorInfo.IME_ACTION_SEARCH)

            if (!Utils.isNullString(mKeyword)) {
                setInputText(mKeyword)
                setSelection(mKeyword.length)
            }
            setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ContextCompat.getSystemService(this@SearchTempAuthActivity, InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                    // The trimmed text is stored before it is checked, so a blank query also
                    // clears mKeyword. It then shows a hint toast and returns false, leaving the
                    // command and the list unchanged.
                    mKeyword = inputText.toString().trim()
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(this@SearchTempAuthActivity, R.string.aclink_search_open_door_hint)
                        return@setOnEditorActionListener false
                    }

                    // Clearing pageAnchor makes the logs observer replace the list instead of
                    // appending to the old results.
                    mUiProgress.loading()
                    cmd.keyWord = mKeyword
                    cmd.pageAnchor = null
                    mViewModel.setCommand(cmd)
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        // The search bar's button closes the screen.
        searchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                finish()
            }
        })

        baseActionBar?.run {
            setCustomView(searchView)
            setShowDivide(true)
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).run {
            val dividerItemDecoration = DividerItemDecoration(this@SearchTempAuthActivity, DividerItemDecoration.VERTICAL).apply {
                // The non-null assertion throws if this drawable resource cannot be loaded.
                val drawable = ContextCompat.getDrawable(this@SearchTempAuthActivity, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!
                setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)

            layoutManager = LinearLayoutManager(this@SearchTempAuthActivity)
            setHasFixedSize(true)
            // hide the keyboard as soon as the list is touched
            setOnTouchListener { v: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ContextCompat.getSystemService(this@SearchTempAuthActivity, InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // Returning false leaves the event unconsumed, so scrolling and item clicks still
                // work.
                false
            }
        }
    }

    private fun setupListAdapter() {
        val adapter = TempAuthRecordAdapter(ArrayList())
        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        // Load-more stays off while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // When the view model has no next anchor, nothing is requested and the footer stays as
            // the logs observer last set it.
            mViewModel.getNextPageAnchor()?.let {
                cmd.pageAnchor = mViewModel.getNextPageAnchor()
                mViewModel.setCommand(cmd)
            }
        }, findViewById(R.id.recycler_view))
        mAdapter = adapter
    }


    /**
     * The retry repeats the last keyword from the first page, so the results replace the list.
     */
    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        cmd.keyWord = mKeyword
        cmd.pageAnchor = null
        mViewModel.setCommand(cmd)
    }

    /**
     * Neither the empty nor the error state triggers a reload here.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }
}
