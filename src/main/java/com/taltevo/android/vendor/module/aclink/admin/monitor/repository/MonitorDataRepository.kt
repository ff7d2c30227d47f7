/*
 * Builds and sends the monitor REST requests for the access-control admin screens, and hands each
 * result back through a fresh MutableLiveData of Resource. The owner-scoped calls read an owner
 * type from the MMKV store "aclink" under "monitor_owner_type" and use it to take the owner id
 * from either WorkbenchHelper or CommunityHelper. Each request gets a RestCallback that turns
 * completion into SUCCESS, errors into ERROR with a RestResponseBase built from the error code and
 * text, and the QUIT state into QUIT. The LiveData is returned as soon as the request is queued,
 * so callers must observe it to see any outcome.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.OpenExceptionWarningCommand
import com.taltevo.aclink.rest.aclink.monitor.CheckMonitorPrivilegeRequest
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest
import com.taltevo.aclink.rest.aclink.monitor.ListLabelsRequest
import com.taltevo.aclink.rest.aclink.monitor.MonitorListLabelsRestResponse
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.aclink.rest.aclink.monitor.SwitchExceptionWarningRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.NetHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.tencent.mmkv.MMKV

import java.util.ArrayList

/**
 * A singleton with no fields, so calls share nothing; every method creates its own LiveData and
 * request, and concurrent calls do not affect each other.
 */
object MonitorDataRepository {

    /**
     * Sends the exception-warning switch for the current owner; a null status leaves the command's
     * status field as the command sets it by default.
     */
    fun switchExceptionWarning(context: Context, status: Byte?): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()

        val cmd = OpenExceptionWarningCommand()
        // MMKV decodeInt returns 0 when the key is missing, so an owner type that matches neither
        // ENTERPRISE nor COMMUNITY leaves ownerId and ownerType unset on the command.
        val ownerType = MMKV.mmkvWithID("aclink").decodeInt("monitor_owner_type")
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.code.toInt()) {
            cmd.ownerId = WorkbenchHelper.getOrgId()
            cmd.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            cmd.ownerId = CommunityHelper.getCommunityId()
            cmd.ownerType = DoorAccessOwnerType.COMMUNITY.code
        }

        // Only a non-null status is copied, so passing null sends the request without changing the
        // command's status.
        status?.let {
            cmd.status = it
        }

        val request = SwitchExceptionWarningRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // Uses setValue rather than postValue, so this relies on the callback arriving on
                // the main thread; the response's own error description travels as the message
                // even on success.
                data.setValue(Resource(Status.SUCCESS, response, response?.getErrorDescription()))
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // A fresh RestResponseBase carries the error code and text so observers can read
                // errorCode and errorDescription the same way for failures as for server replies.
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                data.setValue(Resource(Status.ERROR, restResponseBase, errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                when (state) {
                    // QUIT is reported with null data and the request's own errDesc as the
                    // message; every other state, including RUNNING, emits nothing here.
                    RestRequestBase.RestState.QUIT -> data.setValue(
                            Resource<RestResponseBase>(Status.QUIT, null, request?.errDesc))

                    else -> {}
                }
            }
        }
        // The repository object itself is passed to addRequest along with the built call, the same
        // for every method here.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Asks the server whether the current owner holds privilegeType for the monitor; ERROR is
     * emitted for most failures, but one error code is turned into a normal answer.
     */
    fun checkMonitorPrivilege(context: Context, appId: Long, privilegeType: String): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()

        val cmd = CheckAclinkPrivilegeCommand()
        val ownerType = MMKV.mmkvWithID("aclink").decodeInt("monitor_owner_type")
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.code.toInt()) {
            cmd.ownerId = WorkbenchHelper.getOrgId()
            cmd.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            cmd.ownerId = CommunityHelper.getCommunityId()
            cmd.ownerType = DoorAccessOwnerType.COMMUNITY.code
        }

        // An appId of 0 is treated as absent, so the field is sent only for a real id.
        if (appId != 0L) {
            cmd.appId = appId
        }

        // The workbench organization id is attached whenever it is nonzero, whatever the owner
        // type, so a community-owned check can still carry an organizationId.
        if (WorkbenchHelper.getOrgId() != 0L) {
            cmd.organizationId = WorkbenchHelper.getOrgId()
        }
        cmd.privilegeType = privilegeType
        val request = CheckMonitorPrivilegeRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.setValue(Resource(Status.SUCCESS, response, response?.getErrorDescription()))
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                // Error code 100055 is reported as SUCCESS (not ERROR) so observers treat a failed
                // privilege check as an ordinary answer rather than a failure to show. The payload
                // is a CheckMonitorPrivilegeRestResponse answering false, carrying the code and description.
                val errorCodeNoToast = 100055
                // For example, errCode 100055 yields SUCCESS with response false, while errCode
                // 500 yields ERROR with a plain RestResponseBase.
                if (errCode == errorCodeNoToast) {
                    val checkMonitorPrivilegeRestResponse = CheckMonitorPrivilegeRestResponse()
                    checkMonitorPrivilegeRestResponse.response = false
                    checkMonitorPrivilegeRestResponse.errorCode = errCode
                    checkMonitorPrivilegeRestResponse.errorDescription = errDesc
                    data.setValue(Resource(Status.SUCCESS, checkMonitorPrivilegeRestResponse, errDesc))
                } else {
                    data.setValue(Resource(Status.ERROR, restResponseBase, errDesc))
                }

                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> data.setValue(
                            Resource<RestResponseBase>(Status.QUIT, null, request?.errDesc))

                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Lists current camera videos for the owner, with each optional filter sent only when it is
     * given.
     */
    fun listCurrentVideo(context: Context, keyword: String?, cameraId: Long?, status: Byte?, labelId: Long?): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()

        val cmd = ListCurrentVideoCommand()

        val ownerType = MMKV.mmkvWithID("aclink").decodeInt("monitor_owner_type")
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.code.toInt()) {
            cmd.ownerId = WorkbenchHelper.getOrgId()
            cmd.ownerType = DoorAccessOwnerType.ENTERPRISE.code
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.code.toInt()) {
            cmd.ownerId = CommunityHelper.getCommunityId()
            cmd.ownerType = DoorAccessOwnerType.COMMUNITY.code
        }

        // The keyword goes into the command only when Utils.isNullString rejects it, so an empty
        // filter is not sent as keyWord.
        if (!Utils.isNullString(keyword)) {
            cmd.keyWord = keyword
        }
        if (cameraId != null) {
            cmd.cameraId = cameraId
        }
        // The ALL status is the one value dropped: status equal to StatusType.ALL.code leaves
        // cmd.status untouched, so the server applies no status filter; any other byte is sent,
        // and null is assigned as null.
        if (status == null || status != StatusType.ALL.code) {
            cmd.status = status
        }
        // A null labelId leaves the label filter unset rather than clearing it.
        if (labelId != null) {
            cmd.labelId = labelId
        }

        val request = ListCurrentVideoRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.setValue(Resource(Status.SUCCESS, response, response?.getErrorDescription()))
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                data.setValue(Resource(Status.ERROR, restResponseBase, errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> data.setValue(Resource<RestResponseBase>(Status.QUIT, null, request?.errDesc))

                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }


    private fun testLabels(): MonitorListLabelsRestResponse {
        val monitorListLabelsRestResponse = MonitorListLabelsRestResponse()

        var listCameraLabelResponse = ListCameraLabelResponse()
        val list: MutableList<AclinkCameraLabelDTO> = ArrayList()
        var aclinkCameraLabelDTO = AclinkCameraLabelDTO()
        aclinkCameraLabelDTO.id = 3L
        aclinkCameraLabelDTO.name = "话题"
        list.add(aclinkCameraLabelDTO)
        aclinkCameraLabelDTO = AclinkCameraLabelDTO()
        aclinkCameraLabelDTO.id = 2L
        aclinkCameraLabelDTO.name = "活动"
        list.add(aclinkCameraLabelDTO)
        aclinkCameraLabelDTO = AclinkCameraLabelDTO()
        aclinkCameraLabelDTO.id = 1L
        aclinkCameraLabelDTO.name = "投票"
        list.add(aclinkCameraLabelDTO)
        aclinkCameraLabelDTO = AclinkCameraLabelDTO()
        aclinkCameraLabelDTO.id = 43L
        aclinkCameraLabelDTO.name = "应用"
        list.add(aclinkCameraLabelDTO)
        aclinkCameraLabelDTO = AclinkCameraLabelDTO()
        aclinkCameraLabelDTO.id = 56L
        aclinkCameraLabelDTO.name = "商家"
        list.add(aclinkCameraLabelDTO)

        listCameraLabelResponse.setDtos(list)
        monitorListLabelsRestResponse.response = listCameraLabelResponse
        return monitorListLabelsRestResponse

    }

    /**
     * Unlike the other calls, this one sends the caller-built command as is, with no owner lookup,
     * and reports LOADING and network-aware QUIT messages.
     */
    fun listLabels(context: Context, cmd: ListCameraLabelCommand): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()

        val request = ListLabelsRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.setValue(Resource(Status.SUCCESS, response, response?.getErrorDescription()))
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                data.setValue(Resource(Status.ERROR, restResponseBase, errDesc))
                return true
            }

            // This is the only callback here that emits LOADING, so observers of listLabels see a
            // progress state before the result.
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    // LOADING carries null data and an empty message; the data arrives later with
                    // SUCCESS or ERROR.
                    RestRequestBase.RestState.RUNNING -> data.setValue(Resource(Status.LOADING, null, ""))
                    RestRequestBase.RestState.QUIT -> {
                        // Connectivity is checked when QUIT arrives, not when the request starts,
                        // to choose between the no-network and timeout messages.
                        val netHelper: NetHelper = TaltevoApp.getNetHelper()
                        val isNetworkConnected = netHelper.isConnected()
                        if (!isNetworkConnected) {
                            // With no connection the message is the load_no_network string; with a
                            // connection, the same QUIT state is shown as a timeout by the
                            // load_overtime_network string.
                            data.setValue(Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_no_network)))
                        } else {
                            data.setValue(Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_overtime_network)))
                        }
                    }
                    else -> {}
                }
            }
        }
        // Queued the same way as the other requests; the returned LiveData is empty until the
        // first state change or result arrives.
        RestRequestManager.addRequest(request.call(), this)
        return data


    }
}
