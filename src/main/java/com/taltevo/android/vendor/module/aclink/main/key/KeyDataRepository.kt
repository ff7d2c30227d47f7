/*
 * Wraps two REST calls, one fetching a user's key info by `authId` and one listing keys a page at
 * a time. Each function builds a command, wraps it in a request and attaches a callback that turns
 * the outcome into a `Resource` posted to a fresh `MutableLiveData`. The request is queued with
 * `RestRequestManager` and the LiveData is returned at once, empty; callers must observe it to get
 * the result later. Both functions use the same mapping: completion gives SUCCESS, an error gives
 * ERROR, and a QUIT state gives QUIT.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object KeyDataRepository {

    fun getUserKeyInfo(
        context: Context,
        authId: Long
    ): MutableLiveData<Resource<RestResponseBase>> {
        // A new LiveData is made on every call, so observers of an earlier call never see this
        // request's result.
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val command = GetUserKeyInfoCommand()
        command.authId = authId
        val request = GetUserKeyInfoRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(base: RestRequestBase?, response: RestResponseBase?): Boolean {
                // Completion is reported as SUCCESS even when `response` is null; the message is
                // then null as well.
                data.value = Resource(
                    Status.SUCCESS,
                    response,
                    response?.errorDescription
                )
                return true
            }

            override fun onRestError(base: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // A response is built by hand so observers of an ERROR still get `errorCode` and
                // `errorDescription` in the same shape as a real response.
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                data.value = Resource(
                    Status.ERROR,
                    response,
                    errDesc
                )
                return true
            }

            override fun onRestStateChanged(base: RestRequestBase?, state: RestRequestBase.RestState?) {
                // Only QUIT posts a value; every other state change is ignored here.
                when (state) {
                    // QUIT carries no data, only the request's own `errDesc`.
                    RestRequestBase.RestState.QUIT -> data.value = Resource(
                        Status.QUIT,
                        null,
                        base?.errDesc
                    )
                    else -> {}
                }
            }
        }
        // The repository object itself is passed as the second argument to `addRequest` along with
        // the request.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    fun listAesUserKeyByUser(
        context: Context,
        pageAnchor: Long?
    ): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val command = ListAesUserKeyByUserCommand()
        // Each page holds at most 10 keys.
        command.pageSize = 10
        // A null anchor leaves the command's `pageAnchor` unset; a non-null one is copied in.
        pageAnchor?.let {
            command.pageAnchor = it
        }
        val request = ListAesUserKeyByUserRequest(context, command)
        // Same callback mapping as in `getUserKeyInfo`: SUCCESS with the response, ERROR with a
        // hand-built response carrying the code and description, QUIT with null data.
        request.restCallback = object : RestCallback {
            override fun onRestComplete(base: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(
                    Status.SUCCESS,
                    response,
                    response?.errorDescription
                )
                return true
            }

            override fun onRestError(base: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                data.value = Resource(
                    Status.ERROR,
                    response,
                    errDesc
                )
                return true
            }

            override fun onRestStateChanged(base: RestRequestBase?, state: RestRequestBase.RestState?) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> data.value = Resource(
                        Status.QUIT,
                        null,
                        base?.errDesc
                    )
                    else -> {}
                }
            }
        }
        // Queued the same way as `getUserKeyInfo`; the returned LiveData stays empty until one of
        // the callbacks above sets its value.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
