package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.ChooseSceneAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity
import com.taltevo.android.vendor.modual.vehiclerelease.rest.ListCommunitiesByOrgIdAndAppIdRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.acl.ProjectDTO
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdCommand
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdRestResponse

/**
 * Community scope of access management and monitoring: lists the projects the user may manage,
 * makes the tapped one the current community and goes on to the screen the launch bundle's
 * "type" names (ModuleType: MANAGE the device management, MONITOR the monitoring), passing the
 * bundle on.
 */
class AclinkChooseSceneActivity : BaseFragmentActivity(), RestCallback, UiProgress.Callback {

    private val mData = arrayListOf<ProjectDTO>()
    /**
     * The adapter shares mData, which is changed in place and then notified, never replaced.
     */
    private val mAdapter = ChooseSceneAdapter(mData)
    private lateinit var mUiProgress: UiProgress
    private lateinit var mRefresh: SwipeRefreshLayout

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, AclinkChooseSceneActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_fragment_open_door_list)
        mRefresh = findViewById(R.id.swipe_refresh_layout)
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.top_layout), mRefresh)
        mRefresh.setOnRefreshListener { loadData() }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // getOrNull ignores positions outside the list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mData.getOrNull(position)?.let { choose(it) }
        }
        mUiProgress.loading()
        loadData()
    }

    private fun loadData() {
        val cmd = ListCommunitiesByOrgIdAndAppIdCommand()
        // Both ids come from the launch bundle; a missing one is sent as 0.
        cmd.organizationId = intent.getLongExtra("organizationId", 0L)
        cmd.appId = intent.getLongExtra("appId", 0L)
        val request = ListCommunitiesByOrgIdAndAppIdRequest(this, cmd)
        request.setRestCallback(this)
        executeRequest(request.call())
    }

    private fun choose(project: ProjectDTO) {
        // A project without an id is ignored: the current community is unchanged and the screen
        // stays open.
        val projectId = project.projectId ?: return
        CommunityHelper.setCurrent(projectId)
        // The whole launch bundle is passed on, so the next screen also gets organizationId, appId
        // and type.
        val extras = intent.extras ?: Bundle()
        // A missing type counts as MANAGE; any type other than MONITOR opens enterprise
        // management.
        when (ModuleType.fromCode(extras.getInt("type", ModuleType.MANAGE.code))) {
            ModuleType.MONITOR -> MonitorActivity.actionActivity(this, extras)
            else -> AclinkEnterpriseActivity.actionActivity(this, extras)
        }
        // Finishing here means going back from the next screen skips this list.
        finish()
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        mRefresh.isRefreshing = false
        // A reply of another type, or one without dtos, counts as empty.
        val dtos = (response as? ListCommunitiesByOrgIdAndAppIdRestResponse)?.response?.dtos
        // Clearing first makes a refresh replace the list instead of appending to it.
        mData.clear()
        if (dtos != null) mData.addAll(dtos)
        mAdapter.notifyDataSetChanged()
        if (mData.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_data_placeholder)) else mUiProgress.loadingSuccess()
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        mRefresh.isRefreshing = false
        // The error state shows only over an empty list; otherwise the earlier rows stay.
        if (mData.isEmpty()) mUiProgress.error(errDesc)
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        // QUIT is shown as network blocked, again only when nothing is listed.
        if (state == RestRequestBase.RestState.QUIT) {
            mRefresh.isRefreshing = false
            if (mData.isEmpty()) mUiProgress.networkblocked()
        }
    }

    /**
     * Retries without showing loading first, unlike the two callbacks below.
     */
    override fun todoAfterEmpty() = loadData()

    override fun todoAfterError() {
        mUiProgress.loading()
        loadData()
    }

    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        loadData()
    }
}
