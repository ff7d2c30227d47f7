/*
 * Wraps the door-access statistics and record REST calls in LiveData, and turns their responses
 * into counts and per-time series ready for charts. Each network method builds a command and
 * attaches a RestCallback. The callback posts either the server response or a stand-alone
 * RestResponseBase carrying the error code and description. The method then queues the request and
 * returns the LiveData at once, so the value arrives later. The extractor methods take a posted
 * response, check its runtime type and nested nulls, and post numbers into a fresh LiveData.
 * getAllCommunities synchronously builds a selectable list from the address and community caches.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics

import android.content.Context
import android.util.SparseArray

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.AclinkQueryLogCommand
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticRequest
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest
import com.taltevo.aclink.rest.aclink.CommunityDoorAccessPrivilegeType
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.aclink.rest.aclink.FaceRecRecordCommand
import com.taltevo.aclink.rest.aclink.FaceRecRecordRequest
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.aclink.rest.aclink.FaceRecStaticRequest
import com.taltevo.aclink.rest.aclink.GetDoorOpenRecordRequest
import com.taltevo.aclink.rest.aclink.GetDoorOpenStatisticsRestResponse
import com.taltevo.aclink.rest.aclink.GetFaceRecStatisticsRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRequest
import com.taltevo.android.cache.AddressCache
import com.taltevo.android.cache.CommunityCache
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils

/**
 * Holds no state of its own: each call creates a new LiveData, so an observer of an earlier call
 * never receives the result of a later one.
 */
object DataRepository {
    /**
     * The posted response can be passed to getTotal, getAuthTotal, getOpenDoorMethodCount and
     * getOpenDoorDataByTime, which read it only when it is a GetDoorOpenStatisticsRestResponse.
     */
    fun appDoorOpenStatic(context: Context, cmd: AppDoorOpenStaticCommand): MutableLiveData<RestResponseBase> {
        val liveData = MutableLiveData<RestResponseBase>()
        val request = AppDoorOpenStaticRequest(context, cmd)
        request.restCallback = object : RestCallback {
            // Intermediate request states are ignored; observers only ever receive a final success
            // or error value.
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                // postValue can be called from any thread and delivers on the main thread; if
                // several values are posted before delivery, only the last one reaches observers.
                liveData.postValue(response)
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // Errors are turned into a plain RestResponseBase so observers handle one type and
                // check errorCode. Such a response fails every extractor's type check, so
                // getTotal, for example, posts 0 for it.
                val errorResponse = RestResponseBase()
                errorResponse.errorCode = errCode
                errorResponse.errorDescription = errDesc
                liveData.postValue(errorResponse)
                return false
            }
        }
        // The request is only queued here, so the returned LiveData has no value until one of the
        // callbacks above runs.
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Posts dataByEvent.openTotal when the response has the right type and both nested levels are
     * non-null. Otherwise it posts 0, so a failed call still shows a zero total instead of
     * nothing.
     */
    fun getTotal(response: RestResponseBase): MutableLiveData<Long> {
        val liveData = MutableLiveData<Long>()
        if (response is GetDoorOpenStatisticsRestResponse) {
            if (response.response != null && response.response!!.dataByEvent != null) {
                liveData.postValue(response.response!!.dataByEvent.openTotal)
                return liveData
            }
        }
        liveData.postValue(0)
        return liveData
    }

    /**
     * Posts [permOpenTotal, tempOpenTotal], with index 0 permanent and index 1 temporary. Unlike
     * getTotal, it posts nothing when the data is missing, so observers of this LiveData never
     * fire in that case.
     */
    fun getAuthTotal(response: RestResponseBase): MutableLiveData<Array<Long>> {
        val liveData = MutableLiveData<Array<Long>>()
        if (response is GetDoorOpenStatisticsRestResponse) {
            if (response.response != null && response.response!!.dataByEvent != null) {
                val data = response.response!!.dataByEvent
                liveData.postValue(arrayOf(data.permOpenTotal, data.tempOpenTotal))
            }
        }
        return liveData
    }

    /**
     * The array order is the index contract for callers: bluetooth, remote, QR, face, code. A null
     * count becomes 0, so {bluetooth 5, qr null} yields [5, remote, 0, face, code]. Nothing is
     * posted when dataByEvent is missing.
     */
    fun getOpenDoorMethodCount(response: RestResponseBase): MutableLiveData<Array<Long>> {
        val liveData = MutableLiveData<Array<Long>>()
        if (response is GetDoorOpenStatisticsRestResponse) {
            if (response.response != null && response.response!!.dataByEvent != null) {
                val data = response.response!!.dataByEvent
                liveData.postValue(arrayOf(
                        data.bluetoothTotal ?: 0,
                        data.remoteTotal ?: 0,
                        data.qrTotal ?: 0,
                        data.faceTotal ?: 0,
                        data.codeTotal ?: 0))
            }
        }
        return liveData
    }

    /**
     * Key 0 holds formalDataByTime and key 1 holds tempDataByTime, and both lists are stored
     * without a null check. Only response.response must be non-null here; dataByEvent is not
     * consulted. Nothing is posted for any other response.
     */
    fun getOpenDoorDataByTime(response: RestResponseBase): MutableLiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> {
        val liveData = MutableLiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>>()
        if (response is GetDoorOpenStatisticsRestResponse) {
            if (response.response != null) {
                val st = SparseArray<MutableList<DoorStatisticByTimeDTO>>(2)
                st.put(0, response.response!!.formalDataByTime)
                st.put(1, response.response!!.tempDataByTime)
                liveData.postValue(st)
            }
        }
        return liveData
    }

    /**
     * `in` is backquoted because it is a Kotlin keyword. The total of entries posts 0L when the
     * face-recognition response or its entry block is missing.
     */
    fun getEnterTotal(response: RestResponseBase): MutableLiveData<Long> {
        val liveData = MutableLiveData<Long>()
        if (response is GetFaceRecStatisticsRestResponse) {
            if (response.response != null && response.response!!.`in` != null) {
                liveData.postValue(response.response!!.`in`.total)
                return liveData
            }
        }
        liveData.postValue(0L)
        return liveData
    }

    /**
     * Index 0 is formal, 1 is temporary and 2 is unauthorised. The fallback of three zeros means
     * observers always get a three-element array, even after an error response.
     */
    fun getEnterAuthTypeCount(response: RestResponseBase): MutableLiveData<Array<Long>> {
        val liveData = MutableLiveData<Array<Long>>()
        if (response is GetFaceRecStatisticsRestResponse) {
            if (response.response != null && response.response!!.`in` != null) {
                val data = response.response!!.`in`
                liveData.postValue(arrayOf(data.formalAuthTotal, data.tempAuthTotal, data.noAuthTotal))
                return liveData
            }
        }
        liveData.postValue(arrayOf(0L, 0L, 0L))
        return liveData
    }

    /**
     * Keys 0, 1 and 2 match the index order of getEnterAuthTypeCount. Nothing is posted when the
     * entry block is absent.
     */
    fun getEnterDataByTime(response: RestResponseBase): MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> {
        val liveData = MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>>()
        if (response is GetFaceRecStatisticsRestResponse) {
            if (response.response != null && response.response!!.`in` != null) {
                val data = response.response!!.`in`
                val st = SparseArray<List<DoorStatisticByTimeDTO>>(3)
                st.put(0, data.formalAuthDataByTime)
                st.put(1, data.tempAuthDataByTime)
                st.put(2, data.noAuthDataByTime)
                liveData.postValue(st)
            }
        }
        return liveData
    }

    /**
     * Mirrors getEnterTotal but reads the `out` block, again falling back to 0L.
     */
    fun getLeaveTotal(response: RestResponseBase): MutableLiveData<Long> {
        val liveData = MutableLiveData<Long>()
        if (response is GetFaceRecStatisticsRestResponse) {
            if (response.response != null && response.response!!.out != null) {
                liveData.postValue(response.response!!.out.total)
                return liveData
            }
        }
        liveData.postValue(0L)
        return liveData
    }

    /**
     * Same three-slot order and zero fallback as the entry version, taken from the `out` block.
     */
    fun getLeaveAuthTypeCount(response: RestResponseBase): MutableLiveData<Array<Long>> {
        val liveData = MutableLiveData<Array<Long>>()
        if (response is GetFaceRecStatisticsRestResponse) {
            if (response.response != null && response.response!!.out != null) {
                val data = response.response!!.out
                liveData.postValue(arrayOf(data.formalAuthTotal, data.tempAuthTotal, data.noAuthTotal))
                return liveData
            }
        }
        liveData.postValue(arrayOf(0L, 0L, 0L))
        return liveData
    }

    /**
     * Same 0/1/2 key layout as getEnterDataByTime, taken from the `out` block, with no post when
     * it is missing.
     */
    fun getLeaveDataByTime(response: RestResponseBase): MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> {
        val liveData = MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>>()
        if (response is GetFaceRecStatisticsRestResponse) {
            if (response.response != null && response.response!!.out != null) {
                val data = response.response!!.out
                val st = SparseArray<List<DoorStatisticByTimeDTO>>(3)
                st.put(0, data.formalAuthDataByTime)
                st.put(1, data.tempAuthDataByTime)
                st.put(2, data.noAuthDataByTime)
                liveData.postValue(st)
            }
        }
        return liveData
    }

    /**
     * Owner and the time range are always sent. Each nullable filter is copied into the command
     * only when given, so a null leaves that field at the command's default instead of setting it
     * to null.
     */
    fun getDoorOpenRecord(context: Context, ownerId: Long, ownerType: Byte, doorId: Long?, eventType: Byte?, authType: Byte?, startTime: Long, endTime: Long, keyword: String?, pageAnchor: Long?): MutableLiveData<RestResponseBase> {
        val liveData = MutableLiveData<RestResponseBase>()
        val command = AclinkQueryLogCommand()
        command.ownerId = ownerId
        command.ownerType = ownerType
        command.startTime = startTime
        command.endTime = endTime
        if (doorId != null) {
            command.doorId = doorId
        }
        // The keyword is copied only when Utils.isNullString returns false for it.
        if (!Utils.isNullString(keyword)) {
            command.keyword = keyword
        }
        if (eventType != null) {
            command.eventType = eventType
        }
        if (authType != null) {
            command.authType = authType
        }
        // pageAnchor is passed through unchanged when present; the response handling below does
        // not read it.
        if (pageAnchor != null) {
            command.pageAnchor = pageAnchor
        }
        val request = GetDoorOpenRecordRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                liveData.postValue(response)
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errorResponse = RestResponseBase()
                errorResponse.errorCode = errCode
                errorResponse.errorDescription = errDesc
                liveData.postValue(errorResponse)
                return false
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Only the owner id and type are sent. The server response or error is posted the same way as
     * in the other request methods.
     */
    fun listDoorAccessGroup(context: Context, ownerId: Long, ownerType: Byte): MutableLiveData<RestResponseBase> {
        val liveData = MutableLiveData<RestResponseBase>()
        val cmd = ListDoorAccessGroupCommand()
        cmd.ownerId = ownerId
        cmd.ownerType = ownerType
        val request = ListDoorAccessGroupRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                liveData.postValue(response)
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errorResponse = RestResponseBase()
                errorResponse.errorCode = errCode
                errorResponse.errorDescription = errDesc
                liveData.postValue(errorResponse)
                return false
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    fun getFaceRecStatistics(context: Context, cmd: FaceRecStaticCommand): MutableLiveData<RestResponseBase> {
        val liveData = MutableLiveData<RestResponseBase>()
        val request = FaceRecStaticRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                liveData.postValue(response)
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errorResponse = RestResponseBase()
                errorResponse.errorCode = errCode
                errorResponse.errorDescription = errDesc
                liveData.postValue(errorResponse)
                return false
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Unlike getDoorOpenRecord, enterStatus is always set and there is no event-type filter. The
     * door, auth type, keyword and anchor filters are applied only when provided.
     */
    fun getFaceRecRecord(context: Context, ownerId: Long, ownerType: Byte, doorId: Long?, authType: Byte?, startTime: Long, endTime: Long, enterStatus: Byte, keyWord: String?, pageAnchor: Long?): MutableLiveData<RestResponseBase> {
        val liveData = MutableLiveData<RestResponseBase>()
        val command = FaceRecRecordCommand()
        command.ownerId = ownerId
        command.ownerType = ownerType
        if (doorId != null) {
            command.doorId = doorId
        }
        if (authType != null) {
            command.authType = authType
        }
        command.startTime = startTime
        command.endTime = endTime
        command.enterStatus = enterStatus
        if (!Utils.isNullString(keyWord)) {
            command.keyword = keyWord
        }
        if (pageAnchor != null) {
            command.pageAnchor = pageAnchor
        }
        val request = FaceRecRecordRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                liveData.postValue(response)
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errorResponse = RestResponseBase()
                errorResponse.errorCode = errCode
                errorResponse.errorDescription = errDesc
                liveData.postValue(errorResponse)
                return false
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * 检验是否有权限
     */
    fun checkAclinkPrivilege(context: Context, appId: Long): MutableLiveData<RestResponseBase> {
        // Only appId comes from the caller. Both ownerId and organizationId are taken from
        // WorkbenchHelper.getOrgId(), with an enterprise owner type and the AUTH privilege type.
        val liveData = MutableLiveData<RestResponseBase>()
        val command = CheckAclinkPrivilegeCommand()
        command.ownerId = WorkbenchHelper.getOrgId()
        command.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        command.privilegeType = CommunityDoorAccessPrivilegeType.AUTH.code
        command.appId = appId
        command.organizationId = WorkbenchHelper.getOrgId()

        val request = CheckAclinkPrivilegeRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                liveData.postValue(response)
                return false
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errorResponse = RestResponseBase()
                errorResponse.errorCode = errCode
                errorResponse.errorDescription = errDesc
                liveData.postValue(errorResponse)
                return false
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Runs synchronously on the calling thread and reads the two caches directly. Addresses come
     * first, tagged ENTERPRISE, then communities in the cache's pinyin order, tagged COMMUNITY.
     * Null entries are skipped, and two empty caches give an empty list.
     */
    fun getAllCommunities(context: Context): List<ChooseModel> {
        val subList = arrayListOf<AccessCategory>()
        val addresses = AddressCache.getAll(context)
        if (CollectionUtils.isNotEmpty(addresses)) {
            addresses.forEach {
                if (it != null) {
                    val accessCategory = AccessCategory()
                    // Addresses supply id and displayName; the enterprise owner type marks them
                    // apart from communities in the combined list.
                    accessCategory.id = it.id
                    accessCategory.name = it.displayName
                    accessCategory.ownerType = AclinkValueOwnerType.ENTERPRISE.code
                    subList.add(accessCategory)
                }
            }
        }
        val allOrderByPinyin = CommunityCache.getAllOrderByPinyin(context)
        if (CollectionUtils.isNotEmpty(allOrderByPinyin)) {
            allOrderByPinyin.forEach {
                if (it != null) {
                    val accessCategory = AccessCategory()
                    // A cached community whose id is null makes the !! operator throw a
                    // NullPointerException, which aborts the whole list.
                    accessCategory.id = it.id!!
                    accessCategory.name = it.name
                    accessCategory.ownerType = AclinkValueOwnerType.COMMUNITY.code
                    subList.add(accessCategory)
                }
            }
        }

        // The second pass copies each category into a ChooseModel and keeps the owner type in
        // data, so a chosen item still tells which kind it is. For example, an address entry
        // yields data equal to the ENTERPRISE code.
        val chooseModels = arrayListOf<ChooseModel>()
        // When both sources were empty, this step is skipped and an empty list is returned.
        if (CollectionUtils.isNotEmpty(subList)) {
            subList.forEach {
                val chooseModel = ChooseModel()
                chooseModel.id = it.id
                chooseModel.name = it.name
                chooseModel.data = it.ownerType
                chooseModels.add(chooseModel)
            }
        }
        return chooseModels
    }
}
