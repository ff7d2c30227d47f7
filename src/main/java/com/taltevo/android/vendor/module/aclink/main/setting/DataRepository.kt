/*
 * Wraps three access-control REST requests (authorization history, a person's door-opening logs,
 * and deleting a door authorization) so that each call returns a LiveData that later carries the
 * outcome. Every method follows one path: it creates an empty MutableLiveData, builds the request
 * from the command, and attaches a callback that turns completion, error or the QUIT state into a
 * Resource with SUCCESS, ERROR or QUIT status. It then enqueues the request with
 * RestRequestManager and returns the LiveData before any response arrives.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.DeleteDoorAuthRequest
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRequest
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object DataRepository {

    /**
     * 获取授权记录
     */
    fun listAuthHistory(context: Context, cmd: ListDoorAuthCommand): MutableLiveData<Resource<RestResponseBase>> {
        // Starts with no value, so observers receive nothing until a callback below sets it. A
        // fresh instance per call keeps the results of separate calls apart.
        val data: MutableLiveData<Resource<RestResponseBase>> = MutableLiveData()
        val request = ListAuthHistoryRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // The response may be null, and then the message is null too. The errorDescription
                // is passed as the message even though the status is SUCCESS.
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // Builds a response object from the error code and text, so observers can read
                // errorCode and errorDescription the same way for SUCCESS and ERROR.
                val errResponse = RestResponseBase()
                errResponse.errorCode = errCode
                errResponse.errorDescription = errDesc
                data.value = Resource(Status.ERROR, errResponse, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                // Only QUIT becomes a status; every other state is ignored, so no loading value is
                // emitted before the result.
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        data.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {
                    }
                }
            }
        }
        // Setting data.value must happen on the main thread, so these callbacks have to be
        // delivered there. The repository object itself is passed as the second argument, the same
        // way in all three methods.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * 获取人员开门记录
     */
    fun queryLogsByUserId(context: Context, cmd: ListDoorAuthCommand): MutableLiveData<Resource<RestResponseBase>> {
        val data: MutableLiveData<Resource<RestResponseBase>> = MutableLiveData()
        // Uses the same pipeline as listAuthHistory, with a QueryLogsByUserIdRequest built from
        // the same ListDoorAuthCommand type.
        val request = QueryLogsByUserIdRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errResponse = RestResponseBase()
                errResponse.errorCode = errCode
                errResponse.errorDescription = errDesc
                data.value = Resource(Status.ERROR, errResponse, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        data.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {
                    }
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * 删除门禁授权
     */
    fun deleteDoorAuth(context: Context, cmd: AclinkDeleteByIdCommand): MutableLiveData<Resource<RestResponseBase>> {
        val data: MutableLiveData<Resource<RestResponseBase>> = MutableLiveData()
        // Uses the same pipeline with a DeleteDoorAuthRequest. A SUCCESS value here may carry a
        // null response, so observers should check the status rather than the data.
        val request = DeleteDoorAuthRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val errResponse = RestResponseBase()
                errResponse.errorCode = errCode
                errResponse.errorDescription = errDesc
                data.value = Resource(Status.ERROR, errResponse, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        data.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {
                    }
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
