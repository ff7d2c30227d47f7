/*
 * Wraps door-access REST calls in LiveData for callers to observe. Each public method builds a
 * command and request, attaches a RestCallback that turns state changes, errors and completion
 * into a Resource with Status QUIT, ERROR or SUCCESS, and queues the request with
 * RestRequestManager using this object as the tag. The LiveData is returned at once, before any
 * result, and the same instance receives every later emission. Only listDoorAccessPasswords uses
 * CacheAccessControl: for the first page it reads the cache up front, serves it while the request
 * runs, and rewrites or clears it on completion. The callbacks assign LiveData.value directly,
 * which LiveData only allows on the main thread.
 */
package com.taltevo.android.vendor.module.aclink.main.password.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckVerifyCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.SendVerifyCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.YunDingCheckCodeRequest
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeRequest
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

import java.util.ArrayList

import timber.log.Timber

/**
 * A singleton with no fields, so calls share no state; everything a request needs is local to the
 * call and captured by its anonymous callback.
 */
object PasswordDataRepository  {
    // 测试数据
    fun testListDoorAccessPasswords(): ListDoorAccessPasswordsRestResponse {
        val restResponse = ListDoorAccessPasswordsRestResponse()
        restResponse.setVersion("1.0.0")
        restResponse.setErrorCode(200)
        restResponse.setErrorDescription("OK")

        val response = ListDoorAccessPasswordsResponse()

        val keys = ArrayList<DoorAuthDTO>()
        val key = DoorAuthDTO()
        key.setStatus(0x01.toByte())
        key.setAuthType(0x00.toByte())
        key.setValidFromMs(0)
        key.setUserId(550501L)
        key.setValidEndMs(0)
        key.setOwnerId(240111044332061470L)
        key.setDoorId(295)
        key.setApproveUserId(505361L)
        key.setId(295)
        key.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode())
        key.setNickname("测试用户")
        key.setDoorName("1号门禁")
        key.setPhone("12000000000")
        key.setRightOpen(0x01.toByte())
        key.setNewCode("743091")
        key.setOldCode("987654")
        key.setCodeStatus(0x02.toByte())
        // The owner name is read from CommunityHelper at call time, so it is the one field here
        // that is not fixed.
        key.setOwnerName(CommunityHelper.getCommunityName())
        keys.add(key)

        response.setKeys(keys)
        response.setTopKeys(ArrayList())

        restResponse.setResponse(response)
        return restResponse
    }

    // 密码列表
    fun listDoorAccessPasswords(context: Context, pageAnchor: Long?): MutableLiveData<Resource<RestResponseBase>> {
        // The cache is read only for the first page. For later pages cacheResp stays null, so the
        // cache branches below never apply and they behave like the uncached methods.
        val cacheResp = if (pageAnchor == null) CacheAccessControl.loadPasswordsCache(context) else null

        val liveData = MutableLiveData<Resource<RestResponseBase>>()

        val cmd = ListDoorAccessPasswordsCommand()
        cmd.setPageAnchor(pageAnchor)
        val request = ListDoorAccessPasswordsRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(
                restRequest: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                when (state) {
                    RestRequestBase.RestState.RUNNING -> {
                        // While the request is running, a cached body is published as SUCCESS so
                        // the list can show at once. The fresh result then replaces it through
                        // onRestComplete, or through onRestError, which republishes the cache.
                        if (cacheResp?.response != null) {
                            liveData.value = Resource(Status.SUCCESS, cacheResp, restRequest.errDesc)
                        }
                    }

                    RestRequestBase.RestState.QUIT -> {
                        // On QUIT, cached data takes priority, so observers see SUCCESS instead of
                        // QUIT whenever a cached body exists.
                        if (cacheResp?.response != null) {
                            liveData.value = Resource(
                                Status.SUCCESS, cacheResp, restRequest.errDesc
                            )
                        } else {
                            liveData.value = Resource(
                                Status.QUIT, null, restRequest.errDesc
                            )
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun onRestError(
                restRequest: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // With a cached body the error is not passed on: observers get SUCCESS with the
                // cached response, and the message comes from restRequest.errDesc, not from the
                // errDesc parameter.
                if (cacheResp?.response != null) {
                    liveData.value = Resource(Status.SUCCESS, cacheResp, restRequest.errDesc)
                } else {
                   // With no cache, errCode and errDesc are packed into a new RestResponseBase, so
                   // observers can read both from the Resource data as well as from its message.
                   liveData.value = Resource(
                        Status.ERROR,
                        RestResponseBase().apply {
                            setErrorCode(errCode)
                            setErrorDescription(errDesc)
                        },
                        errDesc
                    )
                }
                return true
            }

            override fun onRestComplete(
                restRequest: RestRequestBase?,
                restResponse: RestResponseBase?
            ): Boolean {
                // hasData needs three things: the response has the list subtype, its body is
                // non-null, and the body's string form is not exactly "{}". A body that prints as
                // "{}" counts as empty.
                val hasData = restResponse is ListDoorAccessPasswordsRestResponse && restResponse.response != null && restResponse.response.toString () != "{}"
                Timber.i(hasData.toString())
                // SUCCESS is posted whether or not hasData holds, even when restResponse is null,
                // so observers must check the data themselves.
                liveData.value = Resource(
                    Status.SUCCESS,
                    restResponse,
                    restResponse?.errorDescription
                )
                // Only the first page writes the cache. With data, it replaces the cached
                // response; without data, the cache is cleared so a later first-page load does not
                // show an old list. Later pages never change the cache, so it only ever holds a
                // first page.
                if (pageAnchor == null && hasData) {
                    // This cast cannot fail, because hasData already confirmed the subtype.
                    CacheAccessControl.cachePasswordResponse(context, restResponse as ListDoorAccessPasswordsRestResponse)
                } else if (pageAnchor == null) {
                    // 清空缓存
                    CacheAccessControl.cachePasswordResponse(context, null)
                }
                return true
            }

        })
        // The call is only queued here. The LiveData is returned before any callback fires, and
        // this object is the tag for the queued request.
        RestRequestManager.addRequest(request.call(), this)
        return liveData

    }

    // 云丁一键开门、更新密码
    fun yunDingUpdateCode(
        context: Context,
        cmd: YunDingUpdateCodeCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val request = YunDingUpdateCodeRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(
                restRequest: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                // Only QUIT is handled. RUNNING and any other state emit nothing, so observers see
                // no value until the request ends.
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        liveData.value = Resource(Status.QUIT, null, restRequest.errDesc)
                    }
                    else -> {

                    }
                }
            }

            override fun onRestError(
                restRequest: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // The error response is built locally from errCode and errDesc; no server body is
                // available at this point.
                liveData.value = Resource(
                    Status.ERROR,
                    RestResponseBase().apply {
                        setErrorCode(errCode)
                        setErrorDescription(errDesc)
                    },
                    errDesc
                )
                return true
            }

            override fun onRestComplete(
                restRequest: RestRequestBase?,
                restResponse: RestResponseBase?
            ): Boolean {
                // The message is the response's own errorDescription, which is null if
                // restResponse is null.
                liveData.value = Resource(
                    Status.SUCCESS,
                    restResponse,
                    restResponse?.errorDescription
                )
                return true
            }

        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    // 云丁详情
    fun getUserKeyInfo(
        context: Context,
        authId: Long
    ): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val cmd = GetUserKeyInfoCommand()
        cmd.setAuthId(authId)
        val request = GetUserKeyInfoRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(
                restRequest: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                // As in the other uncached methods, the only state that emits is QUIT, and it
                // carries null data.
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        liveData.value = Resource(Status.QUIT, null, restRequest.errDesc)
                    }
                    else -> {

                    }
                }
            }

            override fun onRestError(
                restRequest: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                liveData.value = Resource(
                    Status.ERROR,
                    RestResponseBase().apply {
                        setErrorCode(errCode)
                        setErrorDescription(errDesc)
                    },
                    errDesc
                )
                return true
            }

            override fun onRestComplete(
                restRequest: RestRequestBase?,
                restResponse: RestResponseBase?
            ): Boolean {
                liveData.value = Resource(
                    Status.SUCCESS,
                    restResponse,
                    restResponse?.errorDescription
                )
                return true
            }

        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    // 云丁、发送验证码
    fun sendVerifyCode(
        context: Context
    ): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()

        val request = SendVerifyCodeRequest(context)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(
                restRequest: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        liveData.value = Resource(Status.QUIT, null, restRequest.errDesc)
                    }
                    else -> {

                    }
                }
            }

            override fun onRestError(
                restRequest: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // As in the other methods, errCode and errDesc are wrapped into a new
                // RestResponseBase so that the Resource data is never null on error.
                liveData.value = Resource(
                    Status.ERROR,
                    RestResponseBase().apply {
                        setErrorCode(errCode)
                        setErrorDescription(errDesc)
                    },
                    errDesc
                )
                return true
            }

            override fun onRestComplete(
                restRequest: RestRequestBase?,
                restResponse: RestResponseBase?
            ): Boolean {
                liveData.value = Resource(
                    Status.SUCCESS,
                    restResponse,
                    restResponse?.errorDescription
                )
                return true
            }

        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    // 云丁、校验验证码
    fun checkVerifyCode(
        context: Context,
        cmd: CheckVerifyCodeCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()

        val request = CheckVerifyCodeRequest(
            context,
            cmd
        )
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(
                restRequest: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        liveData.value = Resource(Status.QUIT, null, restRequest.errDesc)
                    }
                    else -> {

                    }
                }
            }

            override fun onRestError(
                restRequest: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                liveData.value = Resource(
                    Status.ERROR,
                    RestResponseBase().apply {
                        setErrorCode(errCode)
                        setErrorDescription(errDesc)
                    },
                    errDesc
                )
                return true
            }

            override fun onRestComplete(
                restRequest: RestRequestBase?,
                restResponse: RestResponseBase?
            ): Boolean {
                liveData.value = Resource(
                    Status.SUCCESS,
                    restResponse,
                    restResponse?.errorDescription
                )
                return true
            }

        })
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }

    // 云丁、更改密码(验证原密码)
    fun checkCode(
        context: Context,
        cmd: CheckCodeCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()

        val request = YunDingCheckCodeRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(
                restRequest: RestRequestBase,
                state: RestRequestBase.RestState
            ) {
                when (state) {
                    RestRequestBase.RestState.QUIT -> {
                        liveData.value = Resource(Status.QUIT, null, restRequest.errDesc)
                    }
                    else -> {

                    }
                }
            }

            override fun onRestError(
                restRequest: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                liveData.value = Resource(
                    Status.ERROR,
                    RestResponseBase().apply {
                        setErrorCode(errCode)
                        setErrorDescription(errDesc)
                    },
                    errDesc
                )
                return true
            }

            override fun onRestComplete(
                restRequest: RestRequestBase?,
                restResponse: RestResponseBase?
            ): Boolean {
                // Success carries the server response whatever it contains, so callers must read
                // its error code themselves.
                liveData.value = Resource(
                    Status.SUCCESS,
                    restResponse,
                    restResponse?.errorDescription
                )
                return true
            }

        })
        // Queued with the same tag as every other request here, and the LiveData is returned
        // before any outcome is known.
        RestRequestManager.addRequest(request.call(), this)
        return liveData
    }
}
