/*
 * Loads the user's AES key list and reports it through LiveData, preferring cached data whenever
 * the live request cannot supply it. listAesUserKeyByUser reads the cache once, sends one request
 * for up to 300 keys and returns the LiveData at once; the callback then fills it as the request
 * changes state. While running, on quit and on error, a cached entry with a non-null response is
 * reported as SUCCESS, so observers keep content. On completion the fresh response is published
 * and the cache is either replaced or cleared. Every update uses data.value, which LiveData
 * accepts only on the main thread.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object BluetoothDataRepository {
    fun listAesUserKeyByUser(context: Context):MutableLiveData<Resource<RestResponseBase>> {
        // This snapshot is taken before the request starts, so every callback compares against it
        // and never against what onRestComplete writes later.
        val cache = CacheAccessControl.loadCacheBluetoothRestResponseBase(context)
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val command = ListAesUserKeyByUserCommand()
        // Only one page is requested; nothing here asks for further pages.
        command.pageSize = 300
        val request = ListAesUserKeyRequest(context, command)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.RUNNING ->
                        cache?.run {
                            if (response != null) {
                                data.value = Resource(
                                    Status.SUCCESS,
                                    cache,
                                    request.errDesc
                                )
                            }
                        }
                    RestRequestBase.RestState.QUIT ->
                        data.value = if (cache?.response != null) {
                            Resource(
                                Status.SUCCESS,
                                cache,
                                request.errDesc
                            )
                        } else {
                            // Without a cache, a quit request ends with QUIT status and null data.
                            Resource(Status.QUIT, null, request.errDesc)
                        }
                    else -> { }
                }
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // A cached response hides the failure: the status is SUCCESS and only
                // request.errDesc carries any trace of the error.
                if (cache?.response != null) {
                    data.value = Resource(
                        Status.SUCCESS,
                        cache,
                        request.errDesc
                    )
                } else {
                    // A synthetic response carries the error code and description, so ERROR
                    // observers still get a non-null data object.
                    val response = RestResponseBase()
                    response.errorCode = errCode
                    response.errorDescription = errDesc
                    data.value = Resource(
                        Status.ERROR,
                        response,
                        errDesc
                    )
                }
                return true
            }

            override fun onRestComplete(request: RestRequestBase?, baseResponse: RestResponseBase?): Boolean {
                // Published before the cache is touched, and as SUCCESS even when baseResponse is
                // null.
                data.value = Resource(Status.SUCCESS, baseResponse, baseResponse?.errorDescription)
                val response = baseResponse
                // Example: a ListAesUserKeyRestResponse whose response prints as "{}" clears the
                // cache, so the next call's RUNNING and QUIT branches report nothing cached.
                if (response !is ListAesUserKeyRestResponse || response.response == null || response.response.toString() == "{}") {
                    CacheAccessControl.clearBluetoothResponse(context)
                } else {
                    CacheAccessControl.cacheBluetoothResponse(context, response)
                }
                return true
            }

        })
        // The callback is attached before the request is queued, so it receives state changes from
        // the start.
        RestRequestManager.addRequest(request.call(),this)
        // Each call creates a fresh LiveData and a new request; earlier observers are not updated.
        return data
    }

}
