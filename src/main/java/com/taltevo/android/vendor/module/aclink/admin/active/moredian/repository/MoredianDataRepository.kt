/*
 * Runs door-access administration REST calls (third-party activation, dynamic password, project
 * list, intro URL, search, delete, update and fetch by id) and reports each outcome through
 * LiveData holding Resource values. Every method follows the same order. It makes a fresh
 * MutableLiveData, wraps its input in the matching request type, attaches a RestCallback, queues
 * request.call() with RestRequestManager and returns the LiveData before any reply exists. The
 * callback maps completion to SUCCESS, an error to ERROR and the QUIT state to QUIT. No state is
 * kept between calls, so callers must observe the exact object each call returns.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.DeleteDoorAccessRequest
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdRequest
import com.taltevo.aclink.rest.aclink.GetDynamicPwdRequest
import com.taltevo.aclink.rest.aclink.GetMoredianActiveIntroUrlRequest
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.aclink.rest.aclink.SearchDoorAccessRequest
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartActivingRequest
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand

/**
 * A stateless singleton; the object itself is passed as the second argument to every addRequest
 * call below.
 */
object MoredianDataRepository {
    /**
     * Sends the third-party activation command. The returned LiveData starts empty and gets a
     * Resource each time one of the callbacks below fires.
     */
    fun thirdPartActiving(context: Context, cmd: ThirdPartActivingCommand): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = ThirdPartActivingRequest(context, cmd)
        // The anonymous callback captures liveData and writes it with setValue, which LiveData
        // only allows on the main thread, so callbacks must be delivered there.
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // The message on success is the response's errorDescription, which may be null.
                // Observers should read the result from data and should not treat a null message
                // as a failure.
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // Builds a response object so that ERROR results still carry the code. For
                // example, errCode 500 with errDesc "timeout" gives data.errorCode 500,
                // data.errorDescription "timeout" and message "timeout".
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                // Only QUIT is mapped; every other state change leaves the LiveData untouched.
                when(state) {
                    // Here QUIT reports the app's localized no-network string rather than the
                    // request's own errDesc. Data is null, so observers must null-check it before
                    // reading.
                    RestRequestBase.RestState.QUIT -> {
                        // 网络错误
                        liveData.value = Resource(
                            Status.QUIT, null,
                            TaltevoApp.getApplication().getString(R.string.load_no_network)
                        )
                    }
                    else -> {}
                }
            }
        })
        // The callback must already be attached at this point. The LiveData handed back holds no
        // value yet; the callback fills it later.
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Same flow as thirdPartActiving, with a ThirdPartCustomConfigCommand as input. Data is typed
     * RestResponseBase, so any field beyond errorCode and errorDescription needs the concrete
     * response type.
     */
    fun getDynamicPwd(context: Context, cmd: ThirdPartCustomConfigCommand): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = GetDynamicPwdRequest(context, cmd)
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                // ERROR carries errDesc twice: as the Resource message and inside
                // data.errorDescription.
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when(state) {
                    // As in thirdPartActiving, the QUIT text comes from the load_no_network
                    // resource read through the application, not through the passed Context.
                    RestRequestBase.RestState.QUIT -> {
                        // 网络错误
                        liveData.value = Resource(
                            Status.QUIT, null,
                            TaltevoApp.getApplication().getString(R.string.load_no_network)
                        )
                    }
                    else -> {}
                }
            }
        })
        // A second call creates a second request and a second LiveData; nothing here merges calls
        // that run at the same time.
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Loads the user's related projects for a module through
     * ListUserRelatedCategoryProjectByModuleIdRequest. It uses the same SUCCESS, ERROR and QUIT
     * mapping.
     */
    fun selectProject(context: Context, cmd: ListUserRelatedProjectByModuleCommand): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = ListUserRelatedCategoryProjectByModuleIdRequest(context, cmd)

        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        // From here on, QUIT carries request.errDesc, so the message is whatever
                        // the request recorded rather than a fixed localized string.
                        liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {}
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Takes no command object, because the request is built from the context alone. The answer
     * arrives in the concrete response held by the SUCCESS data.
     */
    fun getMoredianActiveIntroUrl(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = GetMoredianActiveIntroUrlRequest(context)
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                // QUIT uses request.errDesc as in selectProject; other states are ignored.
                when(state) {
                    RestRequestBase.RestState.QUIT -> {
                        liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {}
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Runs the admin door-access query. Each query gets its own LiveData, so filtering again means
     * calling once more and observing the new object.
     */
    fun searchDoorAccess(context: Context, cmd: QueryDoorAccessAdminCommand): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = SearchDoorAccessRequest(context, cmd)
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when(state) {
                    // A single-expression form of the same QUIT mapping used in the block-style
                    // methods above.
                    RestRequestBase.RestState.QUIT -> liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Takes a raw id and wraps it in the delete command itself. For example, id 42 becomes a
     * command whose id is 42. The value is not checked here, so zero or negative ids reach the
     * server unchanged.
     */
    fun deleteDoorAccess(context: Context, id: Long): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val deleteAccess = AclinkDeleteByIdCommand().apply {
            this.id = id
        }
        val request = DeleteDoorAccessRequest(context, deleteAccess)
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                // A failed delete is reported only as ERROR. The caller must not remove the entry
                // locally unless it sees SUCCESS.
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when(state) {
                    RestRequestBase.RestState.QUIT -> liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Sends the update command as given. Every field set on cmd goes to the server, and the result
     * arrives through the same three statuses.
     */
    fun updateDoorAccess(context: Context, cmd: UpdateDoorAccessCommand): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = UpdateDoorAccessRequest(context, cmd)
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                // The ERROR data is synthesized here, so it holds only the code and description,
                // never any server payload.
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when(state) {
                    RestRequestBase.RestState.QUIT -> liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    /**
     * Fetches one door access by the id inside cmd. The entry is read from the SUCCESS data, which
     * needs the concrete response type.
     */
    fun getDoorAccessById(context: Context, cmd: GetDoorAccessByIdCommand): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = GetDoorAccessByIdRequest(context, cmd)
        request.setRestCallback(object: RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val responseBase = RestResponseBase().apply {
                    errorCode = errCode
                    errorDescription = errDesc
                }
                liveData.value = Resource(Status.ERROR, responseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when(state) {
                    // With no network, observers get QUIT with null data instead of ERROR, so they
                    // must handle both statuses.
                    RestRequestBase.RestState.QUIT -> liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        })
        // The last call follows the same rule: the LiveData is returned empty and is filled once
        // the queued request reports back.
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

}
