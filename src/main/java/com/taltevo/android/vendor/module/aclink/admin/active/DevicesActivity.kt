/*
 * Lists the access-control devices of one door type, passed in the intent as a byte, and reloads
 * them for searching, paging and outside updates. Each reload is a call to
 * DevicesViewModel.setCommand with a page anchor, the door type and a keyword; results come back
 * through the devices and status LiveData, which the onCreate observers feed into the adapter and
 * the UiProgress state view. A null anchor asks for a fresh first page, while the load-more
 * listener passes the stored next-page anchor so that the rows are appended. Tapping a row opens
 * the Weigen or Moredian detail screen with the row serialized to JSON.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter.MoredianDeviceAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DevicesViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.aclink_activity_devices.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * 门禁设备列表，按门禁类型加载，支持搜索和分页
 */
class DevicesActivity : BaseFragmentActivity(), UiProgress.Callback {

    /**
     * Covers content_container and switches between the loading, error, empty, no-network and
     * content states; created in setupUiProgress, before the observers can use it.
     */
    private lateinit var mUiProgress: UiProgress

    /**
     * Assigned at the end of setupListAdapter, which must run before the observers in onCreate
     * touch it.
     */
    private lateinit var mAdapter: MoredianDeviceAdapter

    companion object {

        /**
         * Puts the door type under the "doorType" key that every reload in this class reads back.
         */
        @JvmStatic
        fun actionActivity(context: Context, doorType: Byte) {
            val intent = Intent(context, DevicesActivity::class.java)
            intent.putExtra("doorType", doorType)
            context.startActivity(intent)
        }

    }

    private val mViewModel: DevicesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_devices)
        // Paired with the unregister call in onDestroy, so onUpdateEvent is only called between
        // creation and destruction.
        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()
        setupSearchView()

        // A missing extra falls back to the WEIGEN code; every later reload reads the extra with
        // the same default, so all queries use the same type.
        val doorType = intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code)
        // First load: no anchor and an empty keyword, meaning the first page of all devices of
        // this type.
        mViewModel.setCommand(null, doorType, "")

        mViewModel.devices.observe(this, Observer<List<DoorAccessDTO>> {
            // A first-page result replaces the rows, while a load-more result is appended to the
            // rows already shown.
            if (!mViewModel.isLoadMore()) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }

            // A non-null anchor means another page exists, so paging stays on; null marks the end
            // and stops further load-more calls.
            if (null != mViewModel.getNextPageAnchor()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })
        mViewModel.status.observe(this, Observer<Status?> {
            when (it) {
                Status.LOADING -> {
                    //  加载的情况：不特殊处理
                }
                Status.ERROR -> {
                    // With no rows, the error fills the screen; with rows already shown, only the
                    // load-more footer reports the failure and the list stays visible.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.error(getString(R.string.load_data_error_2))
                    } else {
                        mAdapter.loadMoreFail()
                    }
                }
                Status.SUCCESS -> {
                    // A successful load with no rows, for example a search that matched nothing,
                    // shows the empty state instead of the list.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty()
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }
                Status.QUIT -> {
                    //  网络错误的情况
                    val netHelper = TaltevoApp.getNetHelper()
                    // QUIT shows a no-connection view when the device is offline and a
                    // blocked-network view when it is connected.
                    if (!netHelper.isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> mUiProgress.loadingSuccessButEmpty()
            }
        })
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this).apply {
            attach(content_container, recycler_view)
            loading()
        }
    }

    private fun setupRecyclerView() {
        recycler_view.run {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
            addItemDecoration(dividerItemDecoration)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupListAdapter() {

        val adapter = MoredianDeviceAdapter(ArrayList())
        // The door type stored on the row decides which detail screen opens; any other type does
        // nothing on tap.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = (adapter.getItem(position) as? DoorAccessDTO)
            if (item != null) {
                val doorType = DoorAccessType.fromCode(item.doorType)
                when (doorType) {
                    DoorAccessType.WEIGEN -> {
                        val json = GsonHelper.toJson(item)
                        WeigenDeviceActivity.actionActivity(this@DevicesActivity, json)
                    }
                    DoorAccessType.MOREDIAN -> {
                        val json = GsonHelper.toJson(item)
                        MoredianDeviceActivity.actionActivity(this@DevicesActivity, json)
                    }
                    else -> {}
                }
            }

        }
        adapter.bindToRecyclerView(recycler_view)
        // Called after binding the adapter to recycler_view, so that load-more is not offered
        // while the first page is shorter than the screen.
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener({
            val doorType = intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code)
            // Paging passes the stored anchor with the trimmed keyword from the box, so scrolling
            // to the end fetches the next page of the list that is shown.
            mViewModel.setCommand(mViewModel.getNextPageAnchor(), doorType, txt_search.text.toString().trim())
        }, recycler_view)
        mAdapter = adapter
    }

    private fun setupSearchView() {
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        txt_search.hint = getString(R.string.aclink_search)
        txt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each text change, including clearing the box, starts a fresh first-page query
                // with the trimmed text, or with "" when the box is empty.
                val text: String = if (!TextUtils.isEmpty(s))
                    s.toString().trim()
                else
                    ""

                val doorType = intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code)
                mViewModel.setCommand(null, doorType, text)

            }
        })

        txt_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled. A blank query shows a hint toast and
                // returns false, so the key is not consumed; otherwise it reruns the first-page
                // query, which the text watcher has already started for the same text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 2)
                    val text = txt_search.text.toString().trim()
                    if (Utils.isNullString(text)) {
                        ToastManager.showToastShort(this@DevicesActivity, R.string.aclink_search_hint)
                        return false
                    }
                    val doorType = intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code)
                    mViewModel.setCommand(null, doorType, text)
                    return true
                }
                return false
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(updateEvent: UpdateEvent?) {
        // A null event is ignored. Any real UpdateEvent reloads the first page with an empty
        // keyword, even if the search box still holds text.
        updateEvent ?: return
        Timber.i("UpdateEvent")
        val doorType = intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code)
        mViewModel.setCommand(null, doorType, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The retry callbacks from UiProgress do nothing here, so the error and empty views offer no
     * reload.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }
}
