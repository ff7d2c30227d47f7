/*
 * Sends facial-recognition and privacy-policy REST requests through RestRequestManager and hands
 * each caller a LiveData that later carries the outcome. Every public method follows the same
 * path: create a new MutableLiveData, wrap a command in its request class, attach a RestCallback
 * that turns completion, error and quit events into Resource values with SUCCESS, ERROR or QUIT
 * status, queue the request, and return the LiveData at once, before any reply exists. The object
 * holds no fields, so calls share no state except the request queue and, for photo uploads, a
 * persisted flag. Each call yields a distinct LiveData, so observers must subscribe to the one
 * their own call returned.
 */
package com.taltevo.android.vendor.module.aclink.main.face.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdRequest
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyCommand
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyRequest
import com.taltevo.aclink.rest.aclink.GetSyncFailedFacialAuthRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRequest
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRequest
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

import timber.log.Timber

/**
 * As a Kotlin object there is exactly one instance, and that same instance is passed as the second
 * argument of every RestRequestManager.addRequest call below.
 */
object FaceDataRepository {
    fun listFacialRecognitionPhotoByUser(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        // A new LiveData per call, starting with no value, so observers see nothing until one of
        // the callbacks below sets it.
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val command = ListFacialRecognitionPhotoByUserRequest(context)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // SUCCESS is set whenever the server answers, even if the response carries an
                // error description, which becomes the Resource message; a null response yields
                // SUCCESS with null data and null message. LiveData setValue must run on the main
                // thread, so these callbacks have to be delivered there.
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // Builds a stand-alone response holding the failure's code and text, so observers
                // read errorCode from the data the same way for every outcome; for example errCode
                // 7 with "x" gives Resource(ERROR, response with errorCode 7 and errorDescription
                // "x", "x").
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                // Only QUIT is published, with null data and the request's own error text; every
                // other state is dropped, so no loading Resource is ever emitted.
                when (state) {
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        // The cast requires call() to return a Request from the framwork package; any other type
        // throws ClassCastException here, before anything is queued.
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        // Returned before the network reply, so reading value right away gives null; callers must
        // observe it.
        return result
    }

    /**
     * Passes the caller's cmd unchanged into the request; the callback mapping matches
     * listFacialRecognitionPhotoByUser exactly.
     */
    fun listFacialRecognitionKeyByUser(
        context: Context,
        cmd: ListFacialRecognitionKeyByUserCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val command = ListFacialRecognitionKeyByUserRequest(context, cmd)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        return result
    }

    /**
     * Wraps cmd in SyncFailedFacialAuthRequest; results follow the same SUCCESS, ERROR and QUIT
     * mapping as above.
     */
    fun syncFailedFacialAuth(
        context: Context,
        cmd: SyncFailedFacialAuthCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val command = SyncFailedFacialAuthRequest(context, cmd)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        return result
    }

    /**
     * Takes the same SyncFailedFacialAuthCommand type as syncFailedFacialAuth but wraps it in
     * GetSyncFailedFacialAuthRequest, so the request class alone decides which call is made and
     * the two methods are not interchangeable.
     */
    fun getSyncFailedFacialAuthStatus(
        context: Context,
        cmd: SyncFailedFacialAuthCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val command = GetSyncFailedFacialAuthRequest(context, cmd)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        return result
    }

    /**
     * Unlike the other methods it takes no command from the caller and builds its own.
     */
    fun getPrivatePolicy(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val cmd = GetPrivatePolicyCommand()
        val baseConfig = TaltevoApp.getBaseConfig()
        // Only namespaceId is filled, read from the app's base config at call time, so that config
        // must be set up before this runs.
        cmd.namespaceId = baseConfig.namespace
        val command = GetPrivatePolicyRequest(context, cmd)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        return result
    }

    /**
     * Forwards the caller's DeletePhotoByIdCommand as is; outcomes map to Resource exactly as in
     * the methods above.
     */
    fun deletePhotoById(
        context: Context,
        cmd: DeletePhotoByIdCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val command = DeletePhotoByIdRequest(context, cmd)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                val restResponseBase = RestResponseBase()
                restResponseBase.errorCode = errCode
                restResponseBase.errorDescription = errDesc
                result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        return result
    }

    /**
     * Identical to the other methods except for the error callback, which treats one error code
     * specially.
     */
    fun setFacialRecognitionPhoto(
        context: Context,
        cmd: SetFacialRecognitionPhotoCommand
    ): MutableLiveData<Resource<RestResponseBase>> {
        val result = MutableLiveData<Resource<RestResponseBase>>()
        val command = SetFacialRecognitionPhotoRequest(context, cmd)
        command.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                result.value = Resource(Status.SUCCESS, response, response?.getErrorDescription())
                return true
            }

            override fun onRestError(
                request: RestRequestBase,
                errCode: Int,
                errDesc: String
            ): Boolean {
                // Every error code is logged before it is classified, including the one that
                // produces no Resource.
                Timber.i("setFacialRecognitionPhoto: $errCode")
                // For error code -3 the returned LiveData is never set, so an observer of this
                // call sees neither ERROR nor QUIT and must learn the outcome from the event bus
                // instead.
                if (errCode == -3) {
                    // Timeout: remember it and notify listeners instead of posting an error
                    MMKV.mmkvWithID("aclink").encode("is_face_timeout", true)
                    // Posted after the flag is stored, so a listener on the "timeout" channel that
                    // reacts to "update" can already read true.
                    LiveEventBus.get<String>("timeout").post("update")
                } else {
                    // Every other code takes the same path as the other methods: a synthesized
                    // response carrying the code and text, posted with ERROR status.
                    val restResponseBase = RestResponseBase()
                    restResponseBase.errorCode = errCode
                    restResponseBase.errorDescription = errDesc
                    result.value = Resource(Status.ERROR, restResponseBase, errDesc)
                }
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    // A quit is still reported on the returned LiveData here, unlike error code
                    // -3.
                    RestState.QUIT -> result.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        // Queued like the others; since the error callback may leave result empty, callers should
        // not wait on it alone for completion.
        RestRequestManager.addRequest(
            command.call() as com.taltevo.android.volley.framwork.Request<*>,
            this
        )
        // May stay empty forever if the request ends with error code -3.
        return result
    }

}
