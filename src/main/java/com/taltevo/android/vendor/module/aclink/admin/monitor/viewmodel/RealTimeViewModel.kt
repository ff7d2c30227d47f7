/*
 * Holds the state for a real-time camera video screen: a filtered video list and a
 * monitor-privilege check. Each of the two runs its own pipeline. A setter fills a reused command
 * object and posts it into a MutableLiveData. switchMap turns each posted command into a
 * MonitorDataRepository call, and map and switchMap then derive the status, result and keyword
 * LiveData that the UI observes. The two pipelines share no state and can be started in any order.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import kotlin.Pair

class RealTimeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Reused for every query, and setParameters overwrites all four fields, so a null argument
     * clears that filter instead of keeping the previous value.
     */
    private val cmd = ListCurrentVideoCommand()
    private val _cmd = MutableLiveData<ListCurrentVideoCommand>()
    private val _keyword = Transformations.map(_cmd) { it.keyWord }
    val keyword: LiveData<String> = _keyword

    /**
     * Each posted command starts a new repository call, and switchMap stops forwarding the earlier
     * call, so only the latest query drives status and videos.
     */
    private val _videosResource = Transformations.switchMap(_cmd) {
        MonitorDataRepository.listCurrentVideo(
            getApplication(),
            it.keyWord,
            it.cameraId,
            it.status,
            it.labelId
        )
    }
    private val _status = Transformations.map(_videosResource) { it.status }
    val status: LiveData<Status> = _status
    private val _videos = Transformations.switchMap(_videosResource) {
        // Starts empty, so loading, failure, or success without a response body all yield an empty
        // list.
        val videos = MutableLiveData<List<AclinkCameraVideoDTO?>>().apply {
            value = emptyList()
        }
        if (it?.status == Status.SUCCESS && it.data is ListCurrentVideoRestResponse && it.data.response != null) {
            videos.value = it.data.response!!.videos
        }
        videos
    }
    val videos: LiveData<List<AclinkCameraVideoDTO?>> = _videos

    private val _checkCommand = MutableLiveData<CheckAclinkPrivilegeCommand>()
    private val checkCommand = CheckAclinkPrivilegeCommand()
    private val _monitorPrivilegeResource =
        Transformations.switchMap(_checkCommand) {
            MonitorDataRepository.checkMonitorPrivilege(
                getApplication(),
                it.appId,
                it.privilegeType
            )
        }
    private val _monitorPrivilege = Transformations.switchMap(_monitorPrivilegeResource) {
        // Defaults to denied with the message or an empty string. An error resource with a message
        // gives (false, message), while a success with a non-null response gives (response,
        // message).
        val property = MutableLiveData<Pair<Boolean?, String?>?>(Pair(false, it?.message ?: ""))
        if (it?.message != null) {
            if (it.status == Status.SUCCESS && it.data is CheckMonitorPrivilegeRestResponse && it.data.response != null) {
                val response: Boolean? = it.data.response
                property.value = Pair(response, it.message)
            }
        }
        property
    }
    val monitorPrivilege: LiveData<Pair<Boolean?, String?>?> = _monitorPrivilege

    private val _privilegeStatus = Transformations.map(_monitorPrivilegeResource) { it.status }
    val privilegeStatus: LiveData<Status> = _privilegeStatus

    /**
     * The repository call runs only while something observes status, videos or keyword.
     */
    fun setParameters(keyword: String?, cameraId: Long?, status: Byte?, labelId: Long?) {
        cmd.keyWord = keyword
        cmd.cameraId = cameraId
        cmd.status = status
        cmd.labelId = labelId
        _cmd.value = cmd
    }

    /**
     * Reuses one command instance the same way setParameters does, and posting it starts a new
     * privilege check.
     */
    fun setPrivilege(appId: Long, privilegeType: String) {
        checkCommand.appId = appId
        checkCommand.privilegeType = privilegeType
        _checkCommand.value = checkCommand
    }
}
