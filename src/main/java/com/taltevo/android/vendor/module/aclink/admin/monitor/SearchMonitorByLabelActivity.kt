/*
 * Lets the user search monitors in one of two ways: by typing a keyword into the action-bar search
 * view, or by tapping a label chip in a flexbox-wrapped list. Either path hides the soft keyboard,
 * opens SearchMonitorActivity with the chosen criterion, and finishes this screen. onCreate builds
 * the search bar, the RecyclerView and the adapter first, and only then starts observing the view
 * model's labels. That order matters because the observer writes into mAdapter, which must already
 * be initialized.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorLabelAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar

class SearchMonitorByLabelActivity : BaseFragmentActivity() {

    private lateinit var mSearchView: NavigatorSearchView
    /**
     * Scoped to this activity, so the labels LiveData lives only as long as this screen.
     */
    private val mViewModel by viewModels<MonitorViewModel>()
    private lateinit var mAdapter: SearchMonitorLabelAdapter

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchMonitorByLabelActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_monitor_bg_label)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .keyboardEnable(true, 20)
                .autoStatusBarDarkModeEnable(true)
                .init()

        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()

        // Passes a null page anchor to the view model before the labels LiveData is observed.
        mViewModel.setPageAnchor(null)
        // Labels that are null or empty only hide the tips text and leave the adapter's current
        // data in place. A non-empty list replaces the adapter data and shows the tips.
        mViewModel.labels.observe(this, Observer { list ->
            if (list == null || list.isEmpty()) {
                findViewById<TextView>(R.id.tips).visibility = View.GONE
            } else {
                mAdapter.setNewData(list)
                findViewById<TextView>(R.id.tips).visibility = View.VISIBLE
            }
        })
    }

    private fun setupSearchBar() {
        // The custom search view is installed into the base action bar below. If baseActionBar is
        // null, the view is built but never shown.
        val view = NavigatorSearchView(this).apply {
            // MULTIPLY tints the view's drawables with the fixed gray.
            setColorFilter(0xFFC8C7CC.toInt(), PorterDuff.Mode.MULTIPLY)
            setQueryHint(getString(R.string.aclink_monitor_search_key_hint))
            setImeOptions(EditorInfo.IME_ACTION_SEARCH)

            // Only the IME search action is handled. Every other action returns false so the
            // default editor handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val value = inputText.toString().trim()
                    // A blank or whitespace-only query shows the hint text as a toast and returns
                    // false, so the user stays on this screen.
                    if (Utils.isNullString(value)) {
                        ToastManager.showToastShort(context, R.string.aclink_monitor_search_key_hint)
                        return@setOnEditorActionListener false
                    }
                    ContextCompat.getSystemService(this@SearchMonitorByLabelActivity,
                            InputMethodManager::class.java)?.apply {
                        hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                    // A keyword search passes no label id and an empty label name.
                    SearchMonitorActivity.actionActivity(this@SearchMonitorByLabelActivity,
                            keyword = value, labelId = null, label = "")
                    finish()
                    true
                } else {
                    false
                }
            }

            // The search view's button closes this screen without starting a search.
            setButtonOnClickListener(object : MildClickListener() {
                override fun onMildClick(view: View) {
                    finish()
                }
            })
        }
        mSearchView = view
        baseActionBar?.apply {
            setCustomView(mSearchView)
            setShowDivide(true)
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Draws the divider drawable between label chips.
            addItemDecoration(FlexboxItemDecoration(context).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_bg_flexbox_item_divider))
            })
            setHasFixedSize(true)

            // FlexboxLayoutManager wraps label chips onto new rows when a row fills up, instead of
            // laying them out as a single column.
            layoutManager = FlexboxLayoutManager(context)
        }
    }

    private fun setupListAdapter() {
        // Starts with an empty list; real data arrives through setNewData in the labels observer.
        val list: MutableList<AclinkCameraLabelDTO> = mutableListOf()
        mAdapter = SearchMonitorLabelAdapter(list).apply {
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val itemAtPisition = adapter.getItem(position) as? AclinkCameraLabelDTO
                ContextCompat.getSystemService(this@SearchMonitorByLabelActivity,
                        InputMethodManager::class.java)?.apply {
                    hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // A label search passes an empty keyword together with the tapped label's id and
                // name.
                SearchMonitorActivity.actionActivity(this@SearchMonitorByLabelActivity,
                        keyword = "", labelId = itemAtPisition?.id, label = itemAtPisition?.name)
                finish()
            }
        }
        mAdapter.bindToRecyclerView(findViewById(R.id.recycler_view))
    }

}
