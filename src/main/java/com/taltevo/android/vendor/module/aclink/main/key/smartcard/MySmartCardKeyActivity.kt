/*
 * Shows a paged list of door keys from MySmartCardKeyViewModel, with pull-to-refresh, load-more
 * paging, and full-screen loading, empty, error and network states drawn by UiProgress. onCreate
 * builds the views first and then observes three LiveData streams. The keys stream replaces the
 * list when the view model's page anchor is null and appends when it is not. The status stream
 * maps failures to a full-screen state or a load-more failure, and it stops the refresh spinner.
 * Paging moves the page anchor to the next anchor, and retries, Bluetooth-enable results and
 * granted permissions reload through requestPermission.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.bean.Parameter
import com.taltevo.android.base.navigationbar.BaseToolbar
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.SearchKeyActivity
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.adapter.MySmartCardKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

/**
 * 智能名片门禁
 */
class MySmartCardKeyActivity : BaseFragmentActivity(), UiProgress.Callback,
    PermissionUtils.PermissionListener {

    companion object {
        /**
         * Also matched in onPermissionGranted, so a permission request with code 1 takes the same
         * reload path as a Bluetooth-enable result.
         */
        private const val REQUEST_ENABLE_BT = 1

        @JvmStatic
        fun actionActivity(context: Context, appId: Long) {
            val intent = Intent(context, MySmartCardKeyActivity::class.java)
            // Nothing in this class reads the "appId" extra back.
            intent.putExtra("appId", appId)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in setupUiProgress, which onCreate runs before any observer is registered, so the
     * observers can use it.
     */
    lateinit var mUiProgress: UiProgress
    /**
     * Scoped to this activity through viewModels(), so the same instance and its page anchors
     * survive configuration changes.
     */
    val mViewModel: MySmartCardKeyViewModel by viewModels()
    /**
     * Assigned in setupListAdapter before the observers are registered. The keys and status
     * observers both depend on it.
     */
    private lateinit var mAdapter: MySmartCardKeyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key)

        // Sets a coloured status bar with dark icons that follow dark mode.
        com.gyf.immersionbar.ImmersionBar.with(this)
            .statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .autoStatusBarDarkModeEnable(true)
            .init()

        val parameter = Parameter()
        parameter.type = 0
        parameter.title = ""
        parameter.subtitle = ""
        parameter.isDropDownBox = false

        val baseToolbar = BaseToolbar(this)
        baseToolbar.getView(findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar))
        baseToolbar.parameter = parameter
        baseToolbar.showDivide = false
        mBaseToolbar = baseToolbar

        // The app bar height is status bar plus action bar plus 42dp, in pixels. For example, 72 +
        // 168 + 126 gives 366px at density 3.
        findViewById<AppBarLayout>(R.id.appbar).layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this)
                    + ImmersionBar.getActionBarHeight(this)
                    + DensityUtils.dp2px(this, 42F)
        )

        // verticalOffset is 0 only when the app bar is fully expanded and goes negative as it
        // collapses, so pull-to-refresh works only at the top and does not fight the collapsing
        // scroll.
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled =
                (verticalOffset >= 0)
        })

        // setupRecyclerView must run before setupListAdapter, because the adapter binds to the
        // already configured RecyclerView.
        setupUiProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()

        mViewModel.checkBluetoothStatus
            .observe(this@MySmartCardKeyActivity, MySmartCardKeyActivityOnCreateObserver<Int>(this@MySmartCardKeyActivity))
        // A null page anchor means a first page or refresh, so the list is replaced. Any other
        // anchor means a later page, which is appended.
        mViewModel.getKeys().observe(this@MySmartCardKeyActivity) { list ->
            if (mViewModel.getPageAnchor() == null) {
                mAdapter.setNewData(list)
                // The empty hint is checked only on a first page, so an empty later page never
                // hides the rows already loaded.
                if (mAdapter.itemCount == 0) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
                } else {
                    mUiProgress.loadingSuccess()
                }
                // A non-null next anchor lets the adapter request another page. A null one shows
                // the end footer and stops paging.
                if (mViewModel.getNextPageAnchor() != null) {
                    Timber.i(mViewModel.getNextPageAnchor().toString())
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            } else {
                mAdapter.addData(list)
                if (mViewModel.getNextPageAnchor() != null) {
                    Timber.i(mViewModel.getNextPageAnchor().toString())
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }
        }
        // The status is handled before the spinner is reset, so a refresh that ends in failure
        // also stops spinning.
        mViewModel.getKeyStatus().observe(this@MySmartCardKeyActivity) { status ->
            if (status != null) {
                when (status) {
                    Status.ERROR -> {
                        // With no rows, a full-screen error is shown. Otherwise only the load-more
                        // footer fails and the loaded rows stay visible.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        } else {
                            mAdapter.loadMoreFail()
                        }
                    }
                    Status.QUIT -> {
                        // This case is chosen by page anchor rather than item count. A failed
                        // first page shows "no network" when offline and "blocked" when connected.
                        if (mViewModel.getPageAnchor() == null) {
                            if (!TaltevoApp.getNetHelper().isConnected) {
                                mUiProgress.networkNo()
                            } else {
                                mUiProgress.networkblocked()
                            }
                        } else {
                            mAdapter.loadMoreFail()
                        }
                    }
                    else -> {
                        //ignored
                    }
                }
            }
            // Runs for every emission, including null and other statuses, so any status update
            // ends a pull-to-refresh.
            if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            }
        }

        requestPermission()
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, 0, this).attach(
            findViewById<ViewGroup>(android.R.id.content),
            findViewById<CoordinatorLayout>(R.id.main_content)
        )
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            // The spinner scales in and travels from -20 to 100 pixels.
            setProgressViewOffset(true, -20, 100)
            isNestedScrollingEnabled = true
            setColorSchemeResources(R.color.swiperefresh_color_scheme)
            setOnRefreshListener(MySmartCardKeyRefreshListener(this, this@MySmartCardKeyActivity))
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        // Starts with an empty list, which the first keys emission replaces through setNewData.
        mAdapter = MySmartCardKeyAdapter(arrayListOf())
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        // Checked while the adapter is still empty, before any page has arrived.
        mAdapter.disableLoadMoreIfNotFullPage()
        // The safe cast makes taps on items that are not AclinkModel do nothing. The model's dto
        // is passed to the detail screen as JSON, together with its position and bleDevice.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? AclinkModel)?.let { model ->
                MySmartCardKeyDetailActivity.actionActivity(
                    this,
                    GsonHelper.toJson(model.dto),
                    position,
                    model.bleDevice
                )
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_temp_auth -> {
                    // The handler acts only while the temporary-authorize button is visible.
                    if (view.visibility == View.VISIBLE) {
                        // The drawable cycles through four gradients by row. For example, position
                        // 6 gives 6 % 4 = 2, which is grey. The else branch catches negative
                        // remainders.
                        val drawableId = when (position % 4) {
                            0 -> {
                                R.drawable.aclink_shape_bg_gradient_dark
                            }
                            1 -> {
                                R.drawable.aclink_shape_bg_gradient_brown
                            }
                            2 -> {
                                R.drawable.aclink_shape_bg_gradient_grey
                            }
                            3 -> {
                                R.drawable.aclink_shape_bg_gradient_blue
                            }
                            else -> {
                                R.drawable.aclink_shape_bg_gradient_dark
                            }
                        }


                        val model = (adapter.getItem(position) as AclinkModel)
                        // Missing dto fields fall back to an empty hardware id or name and a door
                        // id of 0.
                        TempAuthorizeActivity.actionActivity(
                            this,
                            model.dto?.hardwareId ?: "",
                            model.dto?.doorId ?: 0L,
                            model.dto?.doorName?:"",
                            drawableId
                        )
                    }
                }
                else -> {
                    // ignoring
                }
            }


        }
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // With no next anchor nothing is set. Setting a non-null anchor makes the keys
            // observer take the append branch for the next list.
            mViewModel.getNextPageAnchor()?.let {
                mViewModel.setPageAnchor(it)
            }
        }, findViewById<RecyclerView>(R.id.recycler_view))
    }

    /**
     * Only asks the view model for refresh(true). Every retry path in this class funnels through
     * here.
     */
    fun requestPermission() {
        mViewModel.refresh(true)
    }

    /**
     * 显示右上搜索和overflow menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_my_keys, menu)
        // Returning true makes the search and auth-record actions appear.
        return true
    }

    /**
     * Search opens SearchKeyActivity with true, and the auth-record item opens the records screen
     * with null. Any other item goes to the base class.
     */
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_search -> {
                SearchKeyActivity.actionActivity(this, true)
                true
            }
            R.id.menu_action_auth_record -> {
                TempAuthRecordActivity.actionActivity(this, null)
                true
            }
            else -> {
                super.onOptionsItemMildSelected(item)
            }
        }
    }

    override fun todoAfterError() {
        // Retrying while offline just shows the no-network state again instead of reloading.
        if (!TaltevoApp.getNetHelper().isConnected) {
            mUiProgress.networkNo()
        } else {
            requestPermission()
        }
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterNetworkBlocked() {
        if (!TaltevoApp.getNetHelper().isConnected) {
            mUiProgress.networkNo()
        } else {
            requestPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so declining to enable Bluetooth leaves the screen unchanged.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                REQUEST_ENABLE_BT -> if (!TaltevoApp.getNetHelper().isConnected) {
                    mUiProgress.networkNo()
                } else {
                    requestPermission()
                }
                else -> {
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When PermissionUtils handles the result, it reports through the listener callbacks
        // below, and the base class is skipped.
        if (PermissionUtils.onRequestPermissionResult(
                requestCode,
                permissions,
                grantResults,
                this
            )
        ) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Only request code 1 reloads. Grants for other codes are ignored.
        when (requestCode) {
            REQUEST_ENABLE_BT -> if (!TaltevoApp.getNetHelper().isConnected) {
                mUiProgress.networkNo()
            } else {
                requestPermission()
            }
            else -> {
            }
        }
    }

    override fun onPermissionDenied(requestCode: Int) {
        // Any denial, whatever its request code, shows the PermissionUtils dialog with the app
        // name.
        PermissionUtils.showPermissionDialog(
            R.string.flavor_app_name,
            this,
            requestCode
        )
    }
}
