/*
 * Exposes two request-driven LiveData streams: camera labels loaded by page anchor, and a text
 * result from switching the exception warning. Owner id and type are chosen once in init from a
 * persisted MMKV setting. setPageAnchor or setStatus pushes a value into a source LiveData, and
 * switchMap turns it into a repository call. A second switchMap reduces the resulting Resource to
 * plain data for observers.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.monitor.MonitorListLabelsRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.tencent.mmkv.MMKV

class MonitorViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These initializers run before init, so the enterprise org id and type stay in effect when
     * the stored code maps to neither enterprise nor community.
     */
    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()
    private var mOwnerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code
    private val _pageAnchor: MutableLiveData<Long>
    private val _resource: LiveData<Resource<RestResponseBase>>
    private val _labels: LiveData<List<AclinkCameraLabelDTO>>
    val labels: LiveData<List<AclinkCameraLabelDTO>>
    private val _status: MutableLiveData<Byte>
    private val _warningStatusResource: LiveData<Resource<RestResponseBase>>
    private val _waringStatus: LiveData<String>
    val waringStatus: LiveData<String>

    init {
        val mkv = MMKV.mmkvWithID("aclink")
        // The owner type is stored as an Int in the "aclink" MMKV instance; when the key is
        // absent, the enterprise code is used.
        val ownerType = mkv.decodeInt("monitor_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt()).toByte()
        when (AclinkValueOwnerType.fromCode(ownerType)) {
            AclinkValueOwnerType.ENTERPRISE -> {
                mOwnerId = WorkbenchHelper.getOrgId()
                mOwnerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            AclinkValueOwnerType.COMMUNITY -> {
                mOwnerId = CommunityHelper.getCommunityId()
                mOwnerType = AclinkValueOwnerType.COMMUNITY.code
            }
            else -> {}
        }
        _pageAnchor = MutableLiveData<Long>()
        // Each new anchor builds a fresh command with the owner fields as they are at that moment,
        // and its LiveData replaces the one from any earlier request.
        _resource = Transformations.switchMap(_pageAnchor) { pageAnchor ->
            val command = ListCameraLabelCommand()
            command.ownerId = mOwnerId
            command.ownerType = mOwnerType
            command.pageAnchor = pageAnchor
            MonitorDataRepository.listLabels(application, command)
        }
        _labels = Transformations.switchMap(_resource) { resource ->
            val labels = MutableLiveData(emptyList<AclinkCameraLabelDTO>())
            if (resource != null && resource.status === Status.SUCCESS) {
                val restResponseBase = resource.data
                if (restResponseBase is MonitorListLabelsRestResponse) {
                    val responseBase = restResponseBase
                    if (restResponseBase.response != null) {
                        return@switchMap if (responseBase.response.dtos != null && !restResponseBase.response.dtos.isEmpty()) {
                            labels.value = restResponseBase.response.dtos
                            labels
                        } else {
                            labels
                        }
                    }
                }
            }
            labels
        }
        labels = _labels
        _status = MutableLiveData<Byte>()
        // Every value passed to setStatus, including null, goes to the repository unchanged.
        _warningStatusResource = Transformations.switchMap(_status) { status -> MonitorDataRepository.switchExceptionWarning(application, status) }
        _waringStatus = Transformations.switchMap(_warningStatusResource) { resource ->
            val value = MutableLiveData<String>("")
            if (resource != null && resource.status === Status.SUCCESS) {
                val restResponseBase = resource.data
                if (restResponseBase is StringRestResponse && restResponseBase.response != null) {
                    value.value = restResponseBase.response
                }
            }
            value
        }
        waringStatus = _waringStatus
    }

    /**
     * This sets the LiveData value directly, so it must run on the main thread; the label request
     * runs only while labels has an active observer.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    fun setStatus(status: Byte?) {
        _status.value = status
    }
}
