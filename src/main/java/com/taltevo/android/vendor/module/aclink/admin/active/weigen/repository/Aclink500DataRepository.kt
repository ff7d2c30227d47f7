/*
 * Sends one of five REST calls and reports its outcome through LiveData. Each method builds a
 * request object, attaches a callback, queues the request with RestRequestManager, and returns a
 * new MutableLiveData straight away, before any response arrives. The callback turns the request's
 * lifecycle into one Resource: QUIT with a network message and no body, SUCCESS with the server
 * response, or ERROR with a response built from the error code and text. No state is shared
 * between calls; the only common element is this singleton, passed to the manager with every
 * request.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.weigen.ActiveWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.ResetWeigenRequest
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRequest
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Stateless singleton. The five methods differ only in which request class they build and which
 * inputs it takes; the callback bodies are identical.
 */
object Aclink500DataRepository {

    /**
     * Activation call built from a DoorAccessActivingV2Command. The returned LiveData has a null
     * value until one of the callbacks below sets it, so observers must handle that first empty
     * state.
     */
    fun activeWeigen(context: Context, cmd: DoorAccessActivingV2Command): MutableLiveData<Resource<RestResponseBase>> {
        // A fresh LiveData per call keeps each request's outcome separate, so two calls made in a
        // row never overwrite each other's result.
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val request = ActiveWeigenRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    // On QUIT the message depends on connectivity at that moment. Disconnected
                    // gives load_no_network; connected gives load_overtime_network. Both carry a
                    // null body, so observers cannot read an error code here.
                    RestState.QUIT -> {
                        TaltevoApp.getNetHelper().let {
                            if (!it.isConnected()) {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_no_network))
                            } else {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_overtime_network))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            // Status is SUCCESS whatever the body says, since errorCode is not inspected here.
            // Example: a response with errorCode 500 and description "x" still yields SUCCESS with
            // message "x". A null response gives SUCCESS with a null body and null message.
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            // A RestResponseBase is created here so that ERROR observers, like SUCCESS observers,
            // get a body with errorCode and errorDescription filled in, rather than only the
            // message string.
            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                // Setting value, not posting it, means LiveData requires this callback to run on
                // the main thread.
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

        })
        // The request is queued before data is returned, so the callback may fire at any later
        // time. LiveData keeps the last value, so an observer attached after the result still
        // receives it.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Same flow as activeWeigen, but it builds a CheckWeigenRequest from a BaseWeigenCommand.
     */
    fun checkWeigen(context: Context, cmd: BaseWeigenCommand): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val request = CheckWeigenRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> {
                        // QUIT handling matches activeWeigen: connectivity picks which of the two
                        // network strings is shown.
                        TaltevoApp.getNetHelper().let {
                            if (!it.isConnected()) {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_no_network))
                            } else {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_overtime_network))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            // SUCCESS here also ignores errorCode, so callers must check the body to tell a
            // rejected check from an accepted one.
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

        })
        // Queued with this singleton as the second argument, the same value every method here
        // passes.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Same flow, building a ConfigWeigenRequest from a BaseWeigenCommand; only the request class
     * differs from checkWeigen.
     */
    fun configWeigen(context: Context, cmd: BaseWeigenCommand): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val request = ConfigWeigenRequest(context, cmd)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> {
                        TaltevoApp.getNetHelper().let {
                            if (!it.isConnected()) {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_no_network))
                            } else {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_overtime_network))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            // As in the other methods, any completed response becomes SUCCESS, including one whose
            // errorCode reports a failure.
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

        })
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Takes no command: ResetWeigenRequest is built from the context alone, so the call carries no
     * caller-chosen data.
     */
    fun resetWeigen(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val request = ResetWeigenRequest(context)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> {
                        TaltevoApp.getNetHelper().let {
                            if (!it.isConnected()) {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_no_network))
                            } else {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_overtime_network))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            // Error path as before: errCode and errDesc are copied into a new body and also used
            // as the Resource message.
            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

        })
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

    /**
     * Like resetWeigen, this builds StaticUrlWeigenRequest from the context only. The outcome
     * reaches the caller only through the returned LiveData.
     */
    fun staticUrlWeigen(context: Context): MutableLiveData<Resource<RestResponseBase>> {
        val data = MutableLiveData<Resource<RestResponseBase>>()
        val request = StaticUrlWeigenRequest(context)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestState) {
                when (state) {
                    RestState.QUIT -> {
                        TaltevoApp.getNetHelper().let {
                            if (!it.isConnected()) {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_no_network))
                            } else {
                                data.value = Resource(Status.QUIT, null, context.getString(R.string.load_overtime_network))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            // Any value the caller needs from the reply stays inside the response object; this
            // callback passes it through without reading it.
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                data.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                data.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

        })
        // Queued last, after the callback is attached, so no outcome can arrive before a callback
        // is in place.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }

}
