/*
 * Searches door-access log records by keyword and shows them in a paged list. The search bar in
 * the action bar writes the trimmed keyword into the shared command, clears its page anchor and
 * hands it to the view model. Scrolling to the end sends the same command again with the view
 * model's next anchor. Two LiveData observers react to the results: the logs observer replaces or
 * appends list rows, and the status observer switches the progress overlay between content, empty,
 * error and network states. The setup calls in onCreate run before the observers are registered
 * because both observers use the adapter and the progress overlay.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.OpenDoorRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordFactory
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.gyf.immersionbar.ImmersionBar

class SearchOpenDoorActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mAdapter: OpenDoorRecordAdapter
    private lateinit var mUiProgress: UiProgress
    /**
     * One command instance is shared by the view model factory, the search action, load-more and
     * retry. Each of them changes it in place and passes it to the view model again.
     */
    val cmd = ListDoorAuthCommand()
    val mViewModel: OpenDoorRecordViewModel by viewModels {
        OpenDoorRecordFactory(application, cmd)
    }

    /**
     * Holds the last searched keyword. It starts empty, so the prefill in setupSearchBar is
     * skipped on a fresh screen.
     */
    var mKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_search_temp_auth)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupUiProgress()
        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()

        // The logs observer is registered regardless of connectivity; started offline, the screen
        // first shows no network until a later search.
        if (!TaltevoApp.getNetHelper().isConnected) {
            mUiProgress.networkNo()
        }
        mViewModel.logs.observe(this) {
            // A null anchor in the view model marks a first page, so the rows are replaced.
            // Otherwise the page is appended, and null data is appended as an empty list.
            if (mViewModel.pageAnchor == null) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it.orEmpty())
            }
            // While isLoadMore is true, the adapter stays ready for another page. When it is
            // false, the list shows that its end is reached.
            if (mViewModel.isLoadMore) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        }

        mViewModel.status.observe(this) {
            when (it) {
                Status.LOADING -> return@observe
                Status.SUCCESS -> {
                    // This checks the adapter's current row count, so a success with no rows shows
                    // the empty message instead of a blank list.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                        return@observe
                    }
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    // If rows are already shown, the error is treated as a failed page load: the
                    // list stays visible and the load-more footer shows the failure.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        mUiProgress.loadingSuccess()
                        mAdapter.loadMoreFail()
                    }
                }
                Status.QUIT -> {
                    if (TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkblocked()
                        return@observe
                    }
                    mUiProgress.networkNo()
                }
                else -> mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
            }
        }

    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this).attach(
            findViewById<FrameLayout>(R.id.root_container),
            findViewById<RecyclerView>(R.id.recycler_view)
        )
    }

    @SuppressLint("WrongConstant")
    private fun setupSearchBar() {
        val navigatorSearchView = NavigatorSearchView(this)
        navigatorSearchView.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        navigatorSearchView.setQueryHint(getString(R.string.aclink_monitor_search_key_hint))
        navigatorSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        if (!Utils.isNullString(mKeyword)) {
            navigatorSearchView.setInputText(mKeyword)
            // set cursor index
            navigatorSearchView.setSelection(mKeyword.length)
        }

        navigatorSearchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ContextCompat.getSystemService(
                    this,
                    InputMethodManager::class.java
                )?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                // The keyword is trimmed first. Blank input shows a hint toast and returns false,
                // so no request is sent and the current results stay.
                mKeyword = navigatorSearchView.getInputText().toString().trim()
                if (Utils.isNullString(mKeyword)) {
                    ToastManager.showToastShort(this, getString(R.string.aclink_search_open_door_hint))
                    return@setOnEditorActionListener false
                }

                mUiProgress.loading()
                cmd.keyWord = mKeyword
                // Clearing the anchor makes the response a first page, so the logs observer
                // replaces the old results instead of appending to them.
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The search view's button closes the screen.
        navigatorSearchView.setButtonOnClickListener(object : MildClickListener(){
            override fun onMildClick(view: View) {
                finish()
            }
        })
        // If there is no action bar, the search view is built but never shown.
        if (baseActionBar != null) {
            baseActionBar.setCustomView(navigatorSearchView)
            baseActionBar.setShowDivide(true)
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@SearchOpenDoorActivity, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        // Touching the list hides the keyboard. Returning false lets the list still receive the
        // touch and scroll.
        recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ContextCompat.getSystemService(
                    this,
                    InputMethodManager::class.java
                )?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            false
        }

    }

    private fun setupListAdapter() {
        val data = mutableListOf<AclinkLogDTO>()
        mAdapter = OpenDoorRecordAdapter(data).apply {
            bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener({
                // A request is sent only when the view model reports a next anchor. A null anchor
                // means no further page, and the callback does nothing.
                if (mViewModel.nextPageAnchor != null) {
                    cmd.pageAnchor = mViewModel.nextPageAnchor
                    mViewModel.setCommand(cmd)
                }
            }, findViewById<RecyclerView>(R.id.recycler_view))
        }
    }

    companion object {
        /**
         * Starts the screen with no extras, so mKeyword always begins empty.
         */
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchOpenDoorActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Reruns the first page with the last keyword. Unlike the search action, it does not check for
     * a blank keyword.
     */
    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        cmd.keyWord = mKeyword
        cmd.pageAnchor = null
        mViewModel.setCommand(cmd)
    }

    /**
     * The empty and error states have no follow-up action here.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }


}
