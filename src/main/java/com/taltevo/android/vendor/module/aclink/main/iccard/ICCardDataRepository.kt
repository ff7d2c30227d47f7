/*
 * Wraps three door access card REST calls (listing the user's cards, listing card authorizations
 * and syncing a card) so that each returns a new MutableLiveData that later receives a Resource
 * holding a status, a response and a message. Each method builds a command, attaches a
 * RestCallback and queues the request through RestRequestManager. The callback turns completion
 * into SUCCESS, errors into ERROR with a built RestResponseBase, and the QUIT state into QUIT.
 * Only the card list uses CacheAccessControl: it reads the cached cards before sending, emits them
 * while the request runs, falls back to them on error or quit, and stores non-empty fresh
 * responses.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRequest
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardCommand
import com.taltevo.aclink.rest.aclink.SyncUserCardRequest
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Every public method returns its LiveData at once and fills it later from the callbacks, so
 * callers must observe it to learn the outcome. Each call sends a new request.
 */
object ICCardDataRepository {

    /**
     * Lists the current user's cards in the current community, scoped with the COMMUNITY owner
     * type. One call can emit several values: the cached list when the request starts running,
     * then either the server response or the cache again on error or quit.
     */
    fun listDoorAccessCards(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        val cache = CacheAccessControl.loadICCardCache(context)
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val cmd = ListDoorAccessCardCommand().apply{
            userId = UserCacheSupport.get(context).id
            ownerId = CommunityHelper.getCommunityId()
            ownerType = AclinkValueOwnerType.COMMUNITY.code
        }
        val request = ListDoorAccessCardsRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(
                request: RestRequestBase?,
                response: RestResponseBase?
            ): Boolean {
                // Completion is always reported as SUCCESS, even when response is null or holds a
                // server error code, so callers must check the response itself. Setting value goes
                // through LiveData.setValue, which must run on the main thread.
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                if(response is ListDoorAccessCardsRestResponse){
                    // A payload whose string form is "{}" is not cached, so an empty result does
                    // not replace an earlier cached list. The fresh response is still emitted
                    // above either way.
                    if(response.response != null && response.response.toString() != "{}"){
                        CacheAccessControl.cacheICCardResponse(context, response)
                    }
                }
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // Fall back to the cached cards when the request fails
                if(cache != null && cache.response != null){
                    // Status is SUCCESS with the cached response and the request's errDesc as the
                    // message, so observers see the old cards instead of an error. The errCode is
                    // not passed on in this branch.
                    data.value = Resource(Status.SUCCESS, cache, request.errDesc)
                }else{
                    // With no cache, a bare response is built so that observers reading data still
                    // get errorCode and errorDescription.
                    val response = RestResponseBase().apply{
                        errorCode = errCode
                        errorDescription = errDesc
                    }
                    data.value = Resource(Status.ERROR, response, errDesc)
                }
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.RUNNING -> {
                        // Emits the cached list as soon as the request starts, so a screen can
                        // fill before the network answers. A later completion or error replaces
                        // this value.
                        if(cache != null && cache.response != null){
                            data.value = Resource(Status.SUCCESS, cache, request.errDesc)
                        }
                    }
                    RestRequestBase.RestState.QUIT -> {
                        if(cache != null && cache.response != null){
                            data.value = Resource(Status.SUCCESS, cache, request.errDesc)
                        }else{
                            // QUIT with null data is emitted only when nothing was cached.
                            data.value = Resource(Status.QUIT, null, request.errDesc)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Queues the call and passes this repository object as the second argument to addRequest.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
    
    /**
     * Builds a fixed one-card response with a success header, setting each field by hand.
     */
    private fun testCards(): ListDoorAccessCardsRestResponse{
        return ListDoorAccessCardsRestResponse().apply {
            version = "1.0.0"
            errorCode = 200
            errorDescription = "OK"
            response = ListDoorAccessCardResponse().also {
                it.doorAccessCards = listOf(DoorAccessCardDTO().apply {
                    this.status = CardSyncStatusEnum.SUCCESS.code
                    this.doorType = DoorAuthType.FOREVER.code
                    this.userName = "木村拓哉"
                    this.id = 123456L
                    this.cardNo = 1234567890L
                    this.syncStatus = CardSyncStatusEnum.FAIL.code
                })
            }
        }
    }

    /**
     * Builds a fixed response with two authorizations, one with FAIL and one with SUCCESS as
     * cardSyncStatus.
     */
    private fun testAuths(syncStatus: Byte?): ListDoorAccessCardAuthsRestResponse{
        return ListDoorAccessCardAuthsRestResponse().apply {
            version = "1.0.0"
            errorCode = 200
            errorDescription = "OK"
            response = ListDoorAccessCardAuthResponse().apply {
                doorAccessCardAuths = listOf(DoorAccessCardAuthDTO().apply {
                    this.id = 234567L
                    this.name = "测试"
                    this.status = CardSyncStatusEnum.FAIL.code
                    this.cardNo = 2345678910L
                    this.ownerType = AclinkValueOwnerType.COMMUNITY.code
                    this.ownerName = "示例集团"
                    this.cardSyncStatus = CardSyncStatusEnum.FAIL.code
                }, DoorAccessCardAuthDTO().apply {
                    this.id = 123456L
                    this.name = "示例门禁"
                    this.status = CardSyncStatusEnum.SUCCESS.code
                    this.cardNo = 1234567890L
                    this.ownerType = AclinkValueOwnerType.ENTERPRISE.code
                    this.ownerName = "示例集团"
                    this.cardSyncStatus = CardSyncStatusEnum.SUCCESS.code
                })
                // A null syncStatus keeps both entries. Passing CardSyncStatusEnum.FAIL.code keeps
                // only the entry with id 234567, and a code that matches neither entry leaves an
                // empty list.
                syncStatus?.let {
                    doorAccessCardAuths = doorAccessCardAuths.filter { it.cardSyncStatus == syncStatus }
                }
            }
        }
    }

    /**
     * Lists authorizations for a command the caller builds. Unlike the card list it uses no cache,
     * so observers get one SUCCESS, ERROR or QUIT value per outcome.
     */
    fun listDoorAccessCardAuths(
        context: Context,
        cmd: ListDoorAccessCardAuthCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val request = ListDoorAccessCardAuthRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(
                request: RestRequestBase?,
                response: RestResponseBase?
            ): Boolean {
                // As with the card list, completion becomes SUCCESS whatever errorCode the
                // response carries.
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // The built response carries the network errCode and errDesc, so observers that
                // read data instead of the message still see them.
                val response = RestResponseBase().apply{
                    errorCode = errCode
                    errorDescription = errDesc
                }
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    // Nothing is emitted while the request runs, so observers keep their previous
                    // value until an outcome arrives.
                    RestRequestBase.RestState.RUNNING -> {
                    }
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
     * Asks the server to sync the card with the given id, scoped to the current community with the
     * COMMUNITY owner type. Its callbacks map outcomes the same way as in listDoorAccessCardAuths.
     */
    fun syncUserCard(
        context: Context,
        cardId: Long
    ): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val cmd = SyncUserCardCommand().apply{
            this.cardId = cardId
            ownerId = CommunityHelper.getCommunityId()
            ownerType = AclinkValueOwnerType.COMMUNITY.code
        }
        val request = SyncUserCardRequest(context, cmd)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(
                request: RestRequestBase?,
                response: RestResponseBase?
            ): Boolean {
                // A SUCCESS here means only that the request completed; whether the sync itself
                // worked has to be read from the response.
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                val response = RestResponseBase().apply{
                    errorCode = errCode
                    errorDescription = errDesc
                }
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when (state) {
                    RestRequestBase.RestState.RUNNING -> {
                    }
                    RestRequestBase.RestState.QUIT -> {
                        // QUIT carries null data, so observers must check for null before reading
                        // the response.
                        data.value = Resource(Status.QUIT, null, request.errDesc)
                    }
                    else -> {
                    }
                }
            }
        }
        // Queued the same way as the other requests; the returned LiveData is the only way the
        // caller sees the result.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
