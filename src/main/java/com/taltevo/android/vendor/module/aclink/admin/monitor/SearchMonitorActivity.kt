/*
 * Searches camera monitor videos by keyword and an optional label id, and lists the results behind
 * a UiProgress overlay that shows loading, empty, error and network states. onCreate reads the
 * intent extras, builds the views, then calls RealTimeViewModel.setParameters, whose videos and
 * status LiveData decide what the list and overlay show. Pressing the search key, or retrying from
 * an error or blocked-network state, calls setParameters again with the trimmed box text and the
 * intent's label id. The setup helpers run before the observers are registered, because the
 * observers use the lateinit mAdapter and mUiProgress. Tapping a row with a url opens it through
 * UrlHandler.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.RealTimeViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar
import org.apache.commons.collections4.CollectionUtils
import timber.log.Timber

class SearchMonitorActivity : BaseFragmentActivity(), UiProgress.Callback {
    private lateinit var mSearchView: NavigatorSearchView
    private lateinit var mAdapter: SearchMonitorAdapter
    /**
     * Assigned in setupUiProgress; any use before that call throws, which is why setupUiProgress
     * runs first in onCreate.
     */
    internal lateinit var mUiProgress: UiProgress

    internal val mViewModel by viewModels<RealTimeViewModel>()

    /**
     * Label text from the intent, or empty when the extra is absent; it is formatted into both the
     * search hint and the empty-search toast.
     */
    internal var mLabel: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_monitor)

        ImmersionBar.with(this).apply {
            supportActionBar(true)
            statusBarColor(R.color.sdk_color_status_bar)
            autoStatusBarDarkModeEnable(true)
            keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }.init()

        // May be null when the extra is missing; it is passed to the view model unchanged.
        val keyword = intent.getStringExtra(KEY_KEYWORD)
        mLabel = intent.getStringExtra(KEY_LABEL) ?: ""
        Timber.i(mLabel)

        hideSoftInputFromWindow()
        setupUiProgress()
        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()

        // The label id is read as a Serializable and cast to Long, so a missing or null extra
        // gives null; the second argument is always null and the status filter is always ALL.
        mViewModel.setParameters(keyword, null, StatusType.ALL.code, intent.getSerializableExtra(KEY_LABEL_ID) as? Long)
        mViewModel.videos.observe(this, Observer {
            // A null or empty result shows the empty message but does not clear the adapter, so
            // rows from an earlier search stay bound underneath the overlay.
            if (CollectionUtils.isNotEmpty(it)) {
                mAdapter.setNewData(it)
                getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                mUiProgress.loadingSuccess()
            } else {
                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
            }
        })

        // Only ERROR and QUIT change the overlay here; the videos observer handles success.
        mViewModel.status.observe(this, Observer {
            when (it) {
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    // QUIT is split by connectivity: offline shows the no-network view, online
                    // shows the blocked view, and each leads to a different retry callback.
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.root_container), findViewById<RecyclerView>(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupSearchBar() {
        val searchView = NavigatorSearchView(this)
        searchView.setColorFilter(-0x373834, PorterDuff.Mode.MULTIPLY)
        // For example, with a label of "Gate" the hint is the string resource formatted with
        // "Gate".
        searchView.setQueryHint(getString(R.string.aclink_monitor_search_label_key_hint, mLabel))
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH)

        searchView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = searchView.inputText.toString().trim()
                // Unlike the retry paths, an empty box is refused here even when a label id is
                // present; returning false leaves the action unconsumed.
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(this@SearchMonitorActivity, getString(R.string.aclink_monitor_search_label_key_hint, mLabel))
                    return@setOnEditorActionListener false
                }

                // The keyboard is hidden before loading starts, so the overlay is not covered by
                // the keyboard.
                getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                mUiProgress.loading()
                mViewModel.setParameters(keyword, null, StatusType.ALL.code, intent.getSerializableExtra(KEY_LABEL_ID) as? Long)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        // The search view's button closes the screen instead of searching.
        searchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                finish()
            }
        })
        mSearchView = searchView
        // Clearing focus keeps the keyboard from opening when the screen first shows.
        mSearchView.editText.clearFocus()

        // Echoes the view model's keyword into the box and moves the cursor to its end; null or
        // blank values are skipped so the user's typing is kept.
        mViewModel.keyword.observe(this, Observer {
            if (it != null && !Utils.isNullString(it)) {
                mSearchView.setInputText(it)
                mSearchView.setSelection(it.length)
            }
        })

        // If the base activity has no action bar, the search view is never shown.
        baseActionBar?.apply {
            setCustomView(mSearchView)
            setShowDivide(true)
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The non-null assertion throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Hides the keyboard on a finger press over the list; returning false lets scrolling
            // and item clicks still proceed.
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    return false
                }
            })
        }
    }

    private fun setupListAdapter() {
        mAdapter = SearchMonitorAdapter(arrayListOf<AclinkCameraVideoDTO>()).apply {
            // Rows that are not a DTO, or whose url is empty, do nothing when tapped.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                (adapter.getItem(position) as? AclinkCameraVideoDTO)?.run {
                    if (!TextUtils.isEmpty(url)) {
                        UrlHandler.redirect(this@SearchMonitorActivity, url)
                    }
                }
            }
            // Binding happens after setupRecyclerView has set the layout manager and divider on
            // the same view.
            bindToRecyclerView(findViewById(R.id.recycler_view))
            disableLoadMoreIfNotFullPage()
        }
    }

    /**
     * No retry action is needed for an empty result.
     */
    override fun todoAfterEmpty() {

    }

    /**
     * Retrying after an error goes through the same steps as pressing search. An empty box with
     * no label only shows the hint toast, and the progress view is left in its error state.
     */
    override fun todoAfterError() {
        mSearchView.apply {
            val keyword = inputText.toString().trim()
            if (Utils.isNullString(keyword) && intent.getSerializableExtra(KEY_LABEL_ID) == null) {
                ToastManager.showToastShort(this@SearchMonitorActivity, getString(R.string.aclink_monitor_search_label_key_hint, mLabel))
                return
            }

            mUiProgress.loading()
            mViewModel.setParameters(keyword, null, StatusType.ALL.code, intent.getSerializableExtra(KEY_LABEL_ID) as? Long)
        }
    }

    /**
     * Same steps as the error retry: with a label id, an empty keyword is still sent, so the
     * search covers the label alone.
     */
    override fun todoAfterNetworkBlocked() {
        mSearchView.apply {
            val keyword = inputText.toString().trim()
            if (Utils.isNullString(keyword) && intent.getSerializableExtra(KEY_LABEL_ID) == null) {
                ToastManager.showToastShort(this@SearchMonitorActivity, getString(R.string.aclink_monitor_search_label_key_hint, mLabel))
                return
            }

            mUiProgress.loading()
            mViewModel.setParameters(keyword, null, StatusType.ALL.code, intent.getSerializableExtra(KEY_LABEL_ID) as? Long)
        }
    }

    companion object {
        const val KEY_KEYWORD = "keyword"
        const val KEY_LABEL_ID = "labelId"
        const val KEY_LABEL = "label"

        @JvmStatic
        fun actionActivity(context: Context, keyword: String, labelId: Long?, label: String?) {
            val intent = Intent(context, SearchMonitorActivity::class.java)
            intent.putExtra(KEY_KEYWORD, keyword)
            intent.putExtra(KEY_LABEL_ID, labelId)
            intent.putExtra(KEY_LABEL, label)
            context.startActivity(intent)
        }

    }
}
