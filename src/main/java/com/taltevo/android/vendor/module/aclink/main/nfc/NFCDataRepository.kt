/*
 * Asks the server whether the user holds NFC authorization for one hardware id and reports the
 * outcome through LiveData. Each call builds a fresh LiveData, attaches a callback that writes
 * success, error or quit into it, and queues the request. The LiveData is returned before any
 * result arrives, so callers must observe it.
 */
package com.taltevo.android.vendor.module.aclink.main.nfc

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.CheckUserNFCAuthRequest
import com.taltevo.aclink.rest.aclink.wallet.WalletNFCCommand
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

object NFCDataRepository {

    fun checkUserNFCAuth(context: Context, hardwareId: String): MutableLiveData<Resource<RestResponseBase>> {
        val liveData = MutableLiveData<Resource<RestResponseBase>>()
        val cmd = WalletNFCCommand()
        cmd.hardwareId = hardwareId
        val request = CheckUserNFCAuthRequest(context, cmd)
        request.restCallback = object :RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // Success carries the server response and its error description, which may be
                // null.
                liveData.value = Resource(Status.SUCCESS, response, response?.errorDescription)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                // No server response exists on error, so one is built to carry the code and text
                // to observers.
                val response = RestResponseBase()
                response.errorCode = errCode
                response.errorDescription = errDesc
                liveData.value = Resource(Status.ERROR, response, errDesc)
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                when(state) {
                    // Only the QUIT state is reported, with no data. Every other state change is
                    // ignored.
                    RestRequestBase.RestState.QUIT -> liveData.value = Resource(Status.QUIT, null, request.errDesc)
                    else -> {}
                }
            }
        }
        // The repository object itself is passed as the second argument, alongside the built call.
        RestRequestManager.addRequest(request.call(), NFCDataRepository)
        return liveData

    }
}
