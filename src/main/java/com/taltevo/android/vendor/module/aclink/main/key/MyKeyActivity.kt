/*
 * Shows the user's door keys as a paged list under a collapsing app bar, with pull-to-refresh,
 * load-more, and links to key details, temporary authorization, search and authorization records.
 * Every load is requested by giving KeyViewModel a page anchor. The keys observer fills the
 * adapter and the keyStatus observer turns the result into a UiProgress state. The adapter and
 * UiProgress are created in onCreate before the observers and the first anchor is set, since both
 * observers use them. UiProgress retry callbacks come back through this activity and reload from
 * the first page.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.bean.Parameter
import com.taltevo.android.base.navigationbar.BaseToolbar
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar

class MyKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    /**
     * Holds every loaded page in order; its item count tells the status observer whether anything
     * is already on screen.
     */
    private lateinit var mAdapter: MyKeyAdapter
    lateinit var mUiProgress: UiProgress
    val mViewModel: KeyViewModel by viewModels()

    companion object {
        fun actionActivity(context: Context) {
            val intent = Intent(context, MyKeyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .autoStatusBarDarkModeEnable(true)
        immersionBar.init()

        // 设置 toolbar 见 BaseFragmentActivity
        val parameter = Parameter()
        parameter.type = 0
        parameter.title = ""
        parameter.subtitle = ""
        parameter.isDropDownBox = false
        mBaseToolbar = BaseToolbar(this)
        mBaseToolbar.getView(findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar))
        mBaseToolbar.setParameter(parameter)
        mBaseToolbar.setShowDivide(false)

        // App bar height is status bar plus action bar plus 42dp, so the collapsing area also fits
        // the 42dp band under the toolbar.
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            (ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this) +
                    DensityUtils.dp2px(this, 42f))
        )
        findViewById<AppBarLayout>(R.id.appbar).layoutParams = params

        // Pull-to-refresh is enabled only while the offset is 0, meaning the app bar is fully
        // expanded, so a downward drag first expands the bar rather than starting a refresh.
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = (verticalOffset >= 0)
        })

        setupUIProgress()

        setupRefreshLayout()

        setupRecyclerView()

        setupListAdapter()


        mViewModel.keys.observe(this, Observer {
            // A null current anchor means this is the first page, so the list is replaced; any
            // other anchor appends the page after the rows already shown.
            if (mViewModel.getPageAnchor() == null) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
            // A null next anchor means there are no more pages, so loadMoreEnd stops further
            // load-more requests; otherwise the footer is reset for the next page.
            if (mViewModel.getNextPageAnchor() != null) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })

        mViewModel.keyStatus.observe(this, Observer {

            when(it) {
                Status.SUCCESS -> {
                    // The empty hint is shown only when a successful load leaves no rows at all.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }
                Status.ERROR -> {
                    // A failure replaces the whole screen only when nothing is shown yet; with
                    // rows present, only the load-more footer reports the failure.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        mAdapter.loadMoreFail()
                    }
                }
                Status.QUIT -> {
                    // The QUIT status is split into no connection versus a blocked network by
                    // checking connectivity at that moment.
                    if (!TaltevoApp.getNetHelper().isConnected()) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {

                }
            }

        })

        // Setting a null anchor after the observers are registered requests the first page.
        mViewModel.setPageAnchor(null)
    }

    private fun setupUIProgress() {
        // The progress view is attached over main_content and starts in the loading state until
        // the first status arrives.
        mUiProgress = UiProgress(this, 0, this).attach(findViewById<ViewGroup>(android.R.id.content),
            findViewById<CoordinatorLayout>(R.id.main_content))
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setProgressViewOffset(true, -20, 100)
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isNestedScrollingEnabled = true
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(
            R.color.swiperefresh_color_scheme
        )
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            if (!TaltevoApp.getNetHelper().isConnected()) {
                mUiProgress.networkNo()
            } else {
                mViewModel.setPageAnchor(null)
            }
            // The spinner is cleared right away, because reload progress is shown through the
            // adapter and UiProgress instead.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        val list = arrayListOf<DoorAuthLiteDTO>()
        mAdapter = MyKeyAdapter(list)
        mAdapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        // Load-more stays off while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val doorAuthLite = adapter.getItem(position)
            if (doorAuthLite is DoorAuthLiteDTO) {
                // The item is handed to the detail screen as JSON, together with its list
                // position.
                MyKeyDetailActivity.actionActivity(this, GsonHelper.toJson(doorAuthLite), position)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_temp_auth && view.visibility == View.VISIBLE) {
                // The background cycles through four gradients by position. For example, position
                // 6 gives 6 % 4 = 2, which selects grey. The else branch is only reached for a
                // negative position.
                val resourceId = when (position % 4) {
                    0 -> { R.drawable.aclink_shape_bg_gradient_dark }
                    1 -> { R.drawable.aclink_shape_bg_gradient_brown }
                    2 -> { R.drawable.aclink_shape_bg_gradient_grey }
                    3 -> { R.drawable.aclink_shape_bg_gradient_blue }
                    else -> { R.drawable.aclink_shape_bg_gradient_dark }
                }
                val doorAuthItem = adapter.getItem(position)
                if (doorAuthItem is DoorAuthLiteDTO) {
                    // Missing hardware id, door id or door name are passed on as "" or 0L, so the
                    // target screen never receives null.
                    TempAuthorizeActivity.actionActivity(this, doorAuthItem.hardwareId ?: "",
                        doorAuthItem.doorId ?: 0L, doorAuthItem.doorName ?: "", resourceId)
                }
            }
        }
        mAdapter.setOnLoadMoreListener({
            // Without a next anchor the request is ignored, so no page is fetched twice past the
            // end.
            if (mViewModel.getNextPageAnchor() != null) {
                mViewModel.setPageAnchor(mViewModel.getNextPageAnchor())
            }
        }, findViewById(R.id.recycler_view))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_my_keys, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_search -> {
                SearchKeyActivity.actionActivity(this, false)
                true
            }
            R.id.menu_action_auth_record -> {
                TempAuthRecordActivity.actionActivity(this, null)
                true
            }
            else -> super.onOptionsItemMildSelected(item)
        }
    }

    /**
     * Both retry callbacks reload from the first page, which discards the partial list and
     * replaces it with fresh data.
     */
    override fun todoAfterError() {
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.setPageAnchor(null)
    }

    /**
     * The empty state offers no action, so nothing is reloaded.
     */
    override fun todoAfterEmpty() { }

}
