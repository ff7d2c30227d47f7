/*
 * Runs a paged, searchable query for door access records belonging to the current owner and
 * exposes the resulting list and the request status. setCommand builds a
 * QueryDoorAccessAdminCommand and posts it to _cmd; switchMap sends it to the repository, and each
 * resource is mapped both to a device list and, separately, to its Status. The owner id and type
 * are chosen once in init from a stored setting. Callers page by passing getNextPageAnchor back
 * into setCommand and use isLoadMore to tell a first page from a follow-on page.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.tencent.mmkv.MMKV

class DevicesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Defaults to the organization as owner; init, which runs after every property initializer,
     * may replace both owner fields.
     */
    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()
    private var mOwnerType = AclinkValueOwnerType.ENTERPRISE.code
    private val _pageAnchor = MutableLiveData<Long?>()
    private val _cmd = MutableLiveData<QueryDoorAccessAdminCommand>()
    /**
     * Written as a side effect inside the _devices mapping, so it updates only while devices is
     * observed and only for a non-empty page; otherwise it keeps its previous value.
     */
    private val _nextPageAnchor = MutableLiveData<Long?>()

    private val _resource = Transformations.switchMap(_cmd) {
        MoredianDataRepository.searchDoorAccess(application, it)
    }

    private val _devices: LiveData<List<DoorAccessDTO>> = Transformations.switchMap(_resource) {
        // An empty list is emitted for loading, failure or an empty page, so observers cannot tell
        // those apart from this value alone; status is exposed for that.
        val result = MutableLiveData<List<DoorAccessDTO>>(emptyList())
        if (it != null && it.status == Status.SUCCESS && it.data != null && it.data is GetDoorAccessByHardwareIdRestResponse) {
            if (it.data.response != null) {
                if (it.data.response.doors != null
                    && it.data.response.doors.isNotEmpty()) {
                    result.value = it.data.response.doors
                    _nextPageAnchor.value = it.data.response.nextPageAnchor
                }
            }
        }

        result
    }

    private val _status : LiveData<Status> = Transformations.map(_resource) {
        it.status
    }

    fun setCommand(pageAnchor: Long?, doorType: Byte, keyword: String) {

        _pageAnchor.value = pageAnchor

        val cmd = QueryDoorAccessAdminCommand()
        cmd.pageAnchor = pageAnchor
        cmd.doorType = doorType
        // A null or blank keyword leaves search unset, so the query is not filtered by text.
        if (Utils.isNullString(keyword).not()) {
            cmd.search = keyword
        }
        cmd.ownerId = mOwnerId
        cmd.ownerType = mOwnerType
        // Each request asks for 15 records per page.
        cmd.pageSize = 15

        _cmd.value = cmd
    }

    /**
     * True when the most recent setCommand passed a non-null anchor, meaning the result continues
     * an existing list rather than starting one.
     */
    fun isLoadMore() : Boolean {
        return _pageAnchor.value != null
    }

    fun getNextPageAnchor() :Long? {
        return _nextPageAnchor.value
    }

    val devices : LiveData<List<DoorAccessDTO>> = _devices
    val status : LiveData<Status> = _status

    init {
        // Owner is either the current organization or the current community, as stored in settings
        val ownerType = AclinkValueOwnerType.fromCode(MMKV.mmkvWithID("aclink").decodeInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt()).toByte())
        // Any owner type other than enterprise or community falls to the empty branch and keeps
        // the enterprise defaults.
        when (ownerType) {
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
    }
}
