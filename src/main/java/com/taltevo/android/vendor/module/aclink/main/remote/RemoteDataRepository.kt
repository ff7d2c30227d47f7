/*
 * Wraps two door-access REST calls: listing AES user keys and remotely opening a door for an
 * authorization ID. Both methods follow the same steps. They build a command, wrap it in a request
 * and attach a RestCallback. They then queue the call with RestRequestManager, tagged with this
 * object, and return a new MutableLiveData at once, before any result arrives. The callbacks later
 * fill it with a Resource whose status is QUIT, ERROR or SUCCESS. Other request states post
 * nothing. Values are written with setValue, which LiveData allows only on the main thread.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRequest
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object RemoteDataRepository {

    /**
     * The command always sets rightRemote to 1 and passes pageAnchor through unchanged.
     */
    fun listAdminAesUserKey(context: Context, pageAnchor: Long?): MutableLiveData<Resource<RestResponseBase>> {
        val data: MutableLiveData<Resource<RestResponseBase>> = MutableLiveData()

        val command = ListAdminAesUserKeyCommand()
        command.rightRemote = 1
        command.pageAnchor = pageAnchor

        val request = ListAdminAesUserKeyRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        // QUIT carries no response data, only the request's errDesc as its
                        // message.
                        data.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {
                    }
                }
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // A RestResponseBase is built on the client side. This lets observers read the
                // error code and description from data in the same way as from a server response.
                val restResponse = RestResponseBase()
                restResponse.errorCode = errCode
                restResponse.errorDescription = errDesc
                data.value = Resource(Status.ERROR, restResponse, errDesc)
                return true
            }

            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // SUCCESS is posted even when response is null. Callers must therefore check data
                // before using it, and the message is the response's errorDescription, if any.
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }
        }

        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Same flow as listAdminAesUserKey; only authId is put on the command.
     */
    fun aclinkRemoteOpen(context: Context, authId: Long): MutableLiveData<Resource<RestResponseBase>> {
        val data: MutableLiveData<Resource<RestResponseBase>> = MutableLiveData()

        val command = AclinkRemoteOpenCommand()
        command.authId = authId

        val request = AclinkRemoteOpenRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        // As in the list call, QUIT publishes no data and uses errDesc as the
                        // message.
                        data.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {
                    }
                }
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val restResponse = RestResponseBase()
                restResponse.errorCode = errCode
                restResponse.errorDescription = errDesc
                data.value = Resource(Status.ERROR, restResponse, errDesc)
                return true
            }

            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }
        }

        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
