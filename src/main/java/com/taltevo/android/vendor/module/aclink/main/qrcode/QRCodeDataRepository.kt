/*
 * Wraps two REST calls so that each returns a new LiveData of Resource, filled in by callbacks
 * that map completion, error and quit to SUCCESS, ERROR or QUIT. The QR-key listing also uses a
 * cached first-page response kept by CacheAccessControl. The cache is read when the call starts,
 * sent to observers as soon as the request is running, and used again on error or quit. A usable
 * network reply replaces it in storage. Only requests with a null pageAnchor read or write that
 * cache. getUserKeyInfo has no cache and maps each outcome directly.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object QRCodeDataRepository {

    fun listDoorAccessQRKeyNew(context: Context, cmd: ListDoorAccessQRKeyNewCommand?): MutableLiveData<Resource<RestResponseBase?>> {
        val result = MutableLiveData<Resource<RestResponseBase?>>()

        // The cache is read once, before the request. Every callback below sees this snapshot,
        // even after the cache is rewritten or cleared.
        val restResponseCache = CacheAccessControl.loadCacheQRRestResponseBase(context)

        val request = ListDoorAccessQRKeyNewRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // Completion is always reported as SUCCESS, even with a null response, so
                // observers must check the data themselves.
                result.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                if (cmd?.pageAnchor == null) {
                    if (response != null && response is ListDoorAccessQRKeyNewRestResponse) {
                        if (response.response != null && response.response.toString() != "{}") {
                            // Returning here skips the clear below; every other first-page
                            // completion, including empty "{}" bodies, drops the cache.
                            CacheAccessControl.cacheQRResponse(context, response)
                            return true
                        }
                    }
                }
                //这里若是response null removeCache
                if (cmd?.pageAnchor == null) {
                    CacheAccessControl.clearQRResponse(context)
                }
                return true
            }
            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // Later pages, which have a non-null pageAnchor, never fall back to the cache.
                if (cmd?.pageAnchor == null) {
                    //有缓存时，和网络请求报错时都走这里,若遇到 code=-4只有一个提示弹窗，但无返回至上级页面
                    if (restResponseCache?.response != null) {
                        // With a cached first page, the error is hidden. Observers get SUCCESS
                        // with the old data, and errCode is lost.
                        result.value = Resource(Status.SUCCESS, restResponseCache, request.errDesc)
                        return true
                    }
                }
                // A bare response is built so that observers can read errorCode and
                // errorDescription from the data as well as from the message.
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                result.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    // A cached first page is shown as soon as the request runs, so the screen
                    // fills before the network answers. For example, observers get SUCCESS(cache)
                    // on RUNNING and later SUCCESS(fresh) on completion.
                    RestRequestBase.RestState.RUNNING -> {
                        if (cmd?.pageAnchor == null) {
                            if (restResponseCache?.response != null) {
                                result.value = Resource(Status.SUCCESS, restResponseCache, request.errDesc)
                            }
                        }
                    }
                    RestRequestBase.RestState.QUIT -> {
                        if (cmd?.pageAnchor == null) {
                            // Even on quit, a cached first page is still delivered as SUCCESS.
                            // Only when there is no cache do observers see QUIT with null data.
                            if (restResponseCache?.response != null) {
                                result.value = Resource(Status.SUCCESS, restResponseCache, request.errDesc)
                            } else {
                                result.value = Resource(Status.QUIT, null, request.errDesc)
                            }
                        } else {
                            result.value = Resource(Status.QUIT, null, request.errDesc)
                        }
                    }
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(request.call(), this)
// The LiveData is returned empty at once, and every value arrives later from the callbacks above.
return result
    }

    fun getUserKeyInfo(context: Context, cmd: GetUserKeyInfoCommand): MutableLiveData<Resource<RestResponseBase?>> {
        val result = MutableLiveData<Resource<RestResponseBase?>>()
        val request = GetUserKeyInfoRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // As with the listing, a null response still counts as SUCCESS.
                result.value = Resource(Status.SUCCESS,response,response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                result.value = Resource(Status.ERROR,response,errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                        RestRequestBase.RestState.QUIT -> {
                    // QUIT carries no data, only the request's error description.
                    result.value = Resource(Status.QUIT,null,request.errDesc)
                }
                        else -> {}
                }
            }

        }
        RestRequestManager.addRequest(request.call(), this)
        return result
    }


}
