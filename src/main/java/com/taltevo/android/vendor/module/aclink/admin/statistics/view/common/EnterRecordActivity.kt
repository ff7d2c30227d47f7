package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltevo.aclink.rest.aclink.FaceRecRecordCommand
import com.taltevo.aclink.rest.aclink.FaceRecRecordDTO
import com.taltevo.aclink.rest.aclink.FaceRecRecordRequest
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter.EnterRecordAdapter
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase

/**
 * The face-recognition passes behind an enter or leave statistic: the records of the statistic's
 * doors and owner (the statistics command as JSON) with the given enter status, newest first,
 * more pages on scrolling to the end.
 */
class EnterRecordActivity : BaseFragmentActivity(), RestCallback, UiProgress.Callback {

    /** The records page as the server sends it for /aclink/faceRecRecord. */
    class RecordPage {
        /**
         * A null nextPageAnchor means there are no more pages.
         */
        var dtos: List<FaceRecRecordDTO>? = null
        var nextPageAnchor: Long? = null
    }

    /**
     * Given to the request as its response class, so the page is parsed into response.
     */
    class RecordRestResponse : RestResponseBase() {
        var response: RecordPage? = null
    }

    companion object {
        private const val EXTRA_ENTER_STATUS = "enterStatus"
        private const val EXTRA_CMD = "cmd"
        private const val EXTRA_DOOR_NAME = "doorName"

        @JvmStatic
        fun actionActivity(context: Context, enterStatus: Byte, cmdJson: String, doorName: String?) {
            val intent = Intent(context, EnterRecordActivity::class.java)
            intent.putExtra(EXTRA_ENTER_STATUS, enterStatus)
            intent.putExtra(EXTRA_CMD, cmdJson)
            intent.putExtra(EXTRA_DOOR_NAME, doorName)
            context.startActivity(intent)
        }
    }

    private val mData = arrayListOf<FaceRecRecordDTO>()
    private val mAdapter = EnterRecordAdapter(mData)
    private lateinit var mUiProgress: UiProgress
    private lateinit var mRefresh: SwipeRefreshLayout
    private var mCmd: FaceRecStaticCommand? = null
    private var mNextPageAnchor: Long? = null
    /**
     * While true, it stops the scroll listener from requesting another page before the current one
     * returns.
     */
    private var mLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_fragment_open_door_list)
        // An empty door name leaves the default title.
        intent.getStringExtra(EXTRA_DOOR_NAME)?.let { if (it.isNotEmpty()) title = it }
        // Without a command, requests carry no owner or door, only the enter status.
        mCmd = intent.getStringExtra(EXTRA_CMD)?.let { GsonHelper.fromJson(it, FaceRecStaticCommand::class.java) }
        mRefresh = findViewById(R.id.swipe_refresh_layout)
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.top_layout), mRefresh)
        // Pull to refresh reloads from the first page.
        mRefresh.setOnRefreshListener { load(null) }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Fires only when the user scrolls down to the end, a further page exists and no
                // request is running.
                if (dy > 0 && !rv.canScrollVertically(1) && mNextPageAnchor != null && !mLoading) load(mNextPageAnchor)
            }
        })
        mUiProgress.loading()
        load(null)
    }

    private fun load(pageAnchor: Long?) {
        val cmd = FaceRecRecordCommand()
        mCmd?.let {
            cmd.ownerId = it.ownerId
            cmd.ownerType = it.ownerType
            // doorId is copied only when present, so the command's own default stays otherwise.
            it.doorId?.let { doorId -> cmd.doorId = doorId }
        }
        // A missing enter status is sent as 0.
        cmd.enterStatus = intent.getByteExtra(EXTRA_ENTER_STATUS, 0)
        if (pageAnchor != null) cmd.pageAnchor = pageAnchor
        val request = FaceRecRecordRequest(this, cmd)
        request.setResponseClazz(RecordRestResponse::class.java)
        // Id 0 marks a first page, which replaces the rows; id 1 marks a following page, which is
        // appended.
        request.setId(if (pageAnchor == null) 0 else 1)
        request.setRestCallback(this)
        mLoading = true
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        mLoading = false
        mRefresh.isRefreshing = false
        val page = (response as? RecordRestResponse)?.response
        if (request?.id == 0) mData.clear()
        page?.dtos?.let { mData.addAll(it) }
        // Taken from the latest page each time; null stops further paging.
        mNextPageAnchor = page?.nextPageAnchor
        mAdapter.notifyDataSetChanged()
        // Shows the placeholder only when nothing at all is loaded, and an empty following page
        // keeps the existing rows.
        if (mData.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_data_placeholder)) else mUiProgress.loadingSuccess()
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        mLoading = false
        mRefresh.isRefreshing = false
        // The error page appears only when nothing is loaded; otherwise the rows stay and the
        // error is marked handled.
        if (mData.isEmpty()) mUiProgress.error(errDesc)
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (state == RestRequestBase.RestState.QUIT) {
            mLoading = false
            mRefresh.isRefreshing = false
            // The network-blocked page appears only when there are no rows to keep showing.
            if (mData.isEmpty()) mUiProgress.networkblocked()
        }
    }

    /**
     * Retry from the empty page reloads the first page without showing the loading state.
     */
    override fun todoAfterEmpty() = load(null)

    override fun todoAfterError() {
        mUiProgress.loading()
        load(null)
    }

    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        load(null)
    }
}
