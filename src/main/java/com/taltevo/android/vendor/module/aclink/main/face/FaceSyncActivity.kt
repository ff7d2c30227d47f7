/*
 * Lists the door keys for one face photo and lets the user resync its failed facial
 * authorizations. The photo id travels in the intent and is read back by every query and sync
 * call. The list query runs through SyncViewModel.setCommand with the status filter and a page
 * anchor. The keys and keyStatus LiveData then fill the adapter and switch the UiProgress
 * placeholder. A confirmed sync starts a request, a 15-second timeout and, on success, one delayed
 * status check; an EventBus failure event ends the sync and offers a reshoot. mSyncStatus is
 * shared by refresh, load-more, the dropdown and the post-sync reload.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.adapter.FaceSyncAdapter
import com.taltevo.android.vendor.module.aclink.main.face.event.GetAclinkSyncMessageEvent
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SyncViewModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_face_async.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 一键同步
 * */
class FaceSyncActivity : BaseFragmentActivity(), UiProgress.Callback{

    /**
     * Status filter sent with every key query. Null means no filter (dropdown position 0),
     * position 1 sets 0 and position 2 sets 1. Refresh, load-more and the post-sync reload all
     * read it, so a changed selection carries into later pages.
     */
    private var mSyncStatus: Byte?=null

    companion object{
        @JvmStatic
        fun actionActivity(context: Context, photoId: Long, syncStatus: Byte) {
            val intent = Intent(context, FaceSyncActivity::class.java)
            intent.putExtra("photoId", photoId)
            intent.putExtra("syncStatus", syncStatus)
            context.startActivity(intent)
        }
    }

    /**
     * Timeout for a sync: it starts when the user confirms and runs 15 seconds, ticking each
     * second. Unless a successful status check or the failure event cancels it first, it hides the
     * progress and returns the sync button to state 1.
     */
    internal val timer = object : CountDownTimer(15*1000,1*1000){
        override fun onFinish() {
            hideProgress()
            findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
        }
        override fun onTick(millisUntilFinished: Long) {

        }
    }

    /**
     * Each of these dialogs is built on first need and reused. They serve the status-query error,
     * the sync confirmation and the reshoot prompt from the EventBus event.
     */
    private var mErrorAlertDialog: AlertDialog? = null
    private var mSyncAlertDialog: AlertDialog? = null
    private var mAlertDialog: AlertDialog? = null

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: FaceSyncAdapter
    /**
     * viewModels() ties the view model to this activity, so it outlives configuration changes.
     */
    internal val mViewModel: SyncViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aclink_activity_face_async)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        // Guarded because EventBus rejects a second registration of the same subscriber; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        setTitle(R.string.aclink_see_doors)
        setSubtitle(getString(R.string.aclink_see_doors_sub_regular))

        // mUiProgress and mAdapter are lateinit, so these setup calls must run before any observer
        // below touches them.
        setupUiProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()
        setupDropDownView()

        // First load: a null anchor asks for the first page, and the filter starts unset.
        mViewModel.setCommand(intent.getLongExtra("photoId",0),mSyncStatus,null)
        mViewModel.keys.observe(this, Observer<List<AesUserKeyDTO>> { list ->
            if(!mViewModel.isLoadMore()){
                mAdapter.setNewData(list)
            }else{
                mAdapter.addData(list)
            }
            // A remaining anchor means more pages exist, so load-more stays enabled; a null anchor
            // ends paging.
            if(mViewModel.getNextPageAnchor() != null){
                mAdapter.loadMoreComplete()
            }else{
                mAdapter.loadMoreEnd()
            }
        })

        // Maps each load status to a UiProgress state, using the adapter's current item count to
        // tell an empty list from a filled one.
        mViewModel.keyStatus.observe(this, Observer<Status>{ status ->
            status?.let {
                when (status) {
                    Status.SUCCESS -> {
                        Timber.i(mAdapter.itemCount.toString())
                        // 加载成功, 判断数据是否为空
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder))
                        } else {
                            mUiProgress.loadingSuccess()
                        }
                    }
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        // When rows are already shown, a failed page leaves them visible and shows
                        // no error view.
                        if (mAdapter.itemCount == 0) {
                            // is the first page, show error ui
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                    Status.QUIT -> {
                        // Shows the blocked view when connected or when rows exist, and the
                        // no-network view only when offline with an empty list.
                        if (TaltevoApp.getNetHelper().isConnected || mAdapter.itemCount != 0) {
                            mUiProgress.networkblocked()
                        } else {
                            mUiProgress.networkNo()
                        }
                    }
                    else -> {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
                    }
                }
            } ?: let {
                // A null status is treated like an unlisted one and shows the empty placeholder.
                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
            }
            // Stops the pull-to-refresh spinner after any status update, whether it succeeded or
            // not.
            if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            }
        })

        mViewModel.setSyncPhotoId(intent.getLongExtra("photoId",0))
        // True hides the sync button container and false shows it; the status check below toggles
        // the same container.
        mViewModel.getSyncOperate().observe(this, Observer<Boolean>{ res->
            run {
                if(res){
                    findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
                }else{
                    findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
                }
            }
        })

        // The button only opens the confirmation dialog; the request itself starts from the
        // dialog's positive button.
        findViewById<SubmitMaterialButton>(R.id.btn_sync).setOnClickListener(object :MildClickListener(){
            override fun onMildClick(v: View?) {
                showSyncDialog()
            }

        })

    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this).attach(root_container, swipe_refresh_layout)
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        swipe_refresh_layout.setColorSchemeResources(R.color.swiperefresh_color_scheme)
        // The trigger distance is 128 dp in pixels; at density 2.0 that is 256 px.
        swipe_refresh_layout.setDistanceToTriggerSync((128 * swipe_refresh_layout.resources.displayMetrics.density).toInt())
        swipe_refresh_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // A refresh reloads from the first page (null anchor) under the current filter.
                mViewModel.setCommand(intent.getLongExtra("photoId",0),mSyncStatus,null)
            }

        })
    }

    private fun setupRecyclerView(){
        val recyclerView = recycler_view
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        val drawableList = ContextCompat.getDrawable(recyclerView.context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)
        dividerItemDecoration.setDrawable(drawableList!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter(){
        val adapter = FaceSyncAdapter(ArrayList<AesUserKeyDTO>())
        adapter.bindToRecyclerView(recycler_view)
        // Turns load-more off when the first page does not fill the screen, so a short list makes
        // no next-page request.
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // Passes the stored anchor so the view model fetches the page after the last one
                // loaded.
                mViewModel.setCommand(intent.getLongExtra("photoId",0),mSyncStatus,mViewModel.getNextPageAnchor())
            }

        },recycler_view)

        mAdapter = adapter
    }

    private fun setupDropDownView(){
        val list = listOf(
                getString(R.string.aclink_all),
                getString(R.string.aclink_iccard_normal),
                getString(R.string.aclink_iccard_exception)
        )
        val dropDownView = findViewById<DropDownView>(R.id.dropdownview)
        dropDownView.setDropDownListItem(list)
        // Position 0 (all) matches the initial null mSyncStatus, so the shown filter agrees with
        // the first query.
        dropDownView.selectingPosition = 0
        dropDownView.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(dropDownView: DropDownView?, position: Int) {
                // Shows the loading view first; the null anchor below restarts paging at the first
                // page under the new filter.
                mUiProgress.loading()
                when (position) {
                    0 -> mSyncStatus = null
                    1 -> mSyncStatus = 0
                    2 -> mSyncStatus = 1
                }
                mViewModel.setCommand(intent.getLongExtra("photoId",0),mSyncStatus,null)
            }
        })
    }

    private fun showSyncDialog(){
        // The dialog and its listener are created once, but each confirmation sends a new request
        // and attaches a new observer.
        if(mSyncAlertDialog==null){
            mSyncAlertDialog = AlertDialog.Builder(this).setTitle(R.string.aclink_face_resync)
                .setMessage(R.string.aclink_face_sync_all_msg)
                .setNegativeButton(R.string.aclink_cancel, null)
                .setPositiveButton(R.string.aclink_confirm, DialogInterface.OnClickListener { di, i ->
                    showProgress(getString(R.string.aclink_syncing_msg))
                    // The button is set to state 2 while syncing. The timeout, a successful status
                    // check or the failure event sets it back to 1.
                    findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(2)
                    // The timeout starts together with the request, so the progress clears even if
                    // no result ever arrives.
                    timer.start()
                    var command = SyncFailedFacialAuthCommand()
                    command.photoId = getIntent().getLongExtra("photoId",0)
                    // Only SUCCESS leads to a follow-up; any other status leaves the progress for
                    // the timer to clear.
                    mViewModel.syncFailedFacialAuth(this,command).observe(this, Observer<Resource<out RestResponseBase>>{ res: Resource<out RestResponseBase>? ->
                        res?.run {
                            when (this.status) {
                                Status.SUCCESS -> {
                                    // query the sync result after a delay
                                    Handler().postDelayed(Runnable {
                                        // The outcome is checked once, 10 seconds after the
                                        // request succeeds, which falls inside the 15-second
                                        // timeout. The timer is cancelled only when that check
                                        // reports success.
                                        getSyncFailedFacialAuthStatus2()
                                    }, 10 * 1000)

                                }
                                else -> {}
                            }
                        }
                    })
                }).create()
        }
        mSyncAlertDialog?.show()
    }

    /**
     * Runs one status query for the photo. A result counts only when the data is a
     * ByteRestResponse whose code maps to PhotoSyncOperateCode.SUCCESS.
     */
    internal fun getSyncFailedFacialAuthStatus2(){
        var command = SyncFailedFacialAuthCommand()
        command.photoId = getIntent().getLongExtra("photoId",0)
        mViewModel.getSyncFailedFacialAuthStatus(this,command).observe(this, Observer<Resource<out RestResponseBase>>{ res: Resource<out RestResponseBase>? ->
            res?.run {
                when (this.status) {
                    Status.SUCCESS -> {
                        this.data?.let {
                            run {
                                if (it is ByteRestResponse) {

                                    // Any code other than SUCCESS keeps the button container
                                    // visible for another attempt and leaves the progress and
                                    // timer running.
                                    when (PhotoSyncOperateCode.fromCode(it.response)) {
                                        PhotoSyncOperateCode.SUCCESS -> {
                                            hideProgress()
                                            findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
                                            timer.cancel()
                                            showTopTip(R.string.aclink_face_all_sync_success)
                                            findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
                                            // Reloads the first page under the current filter so
                                            // the rows show their statuses after the sync.
                                            mViewModel.setCommand(intent.getLongExtra("photoId",0),mSyncStatus,null)
                                        }
                                        else -> {
                                            findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR ->{
                        // Showing the error dialog neither stops the timer nor hides the progress;
                        // the timeout does that.
                        if (mErrorAlertDialog == null) {
                            mErrorAlertDialog = AlertDialog.Builder(this@FaceSyncActivity).setTitle(R.string.aclink_sync_fail)
                                    .setMessage(R.string.aclink_sync_fail_msg)
                                    .setPositiveButton(R.string.aclink_known, null).create()
                        }
                        mErrorAlertDialog?.show()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        TopTip.dismiss()
        // Pairs with the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * EventBus delivers this on the main thread, so the UI calls run directly. An event ends the
     * sync the way a success does (progress hidden, button reset, timer cancelled) and then offers
     * to reshoot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAclinkSyncMessageEvent(event: GetAclinkSyncMessageEvent?) {
        event?.run{
            hideProgress()
            findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
            timer.cancel()
            // The positive button opens ShotFaceActivity for a result under
            // Constant.REQUEST_CODE_SHOT_RESULT; cancel just closes the dialog.
            if (mAlertDialog == null) {
                mAlertDialog = AlertDialog.Builder(this@FaceSyncActivity).setTitle(R.string.aclink_sync_fail)
                    .setMessage(R.string.aclink_sync_fail_msg_photo)
                    .setPositiveButton(R.string.aclink_reshoot
                        , DialogInterface.OnClickListener { di, i ->
                            ShotFaceActivity.actionActivityForResult(this@FaceSyncActivity,Constant.REQUEST_CODE_SHOT_RESULT)
                        }).setNegativeButton(R.string.aclink_cancel, null).create()
            }
            mAlertDialog?.show()
        }
    }

    /**
     * These UiProgress.Callback hooks are empty, so the empty, error and network-blocked views
     * take no follow-up action.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }
}
