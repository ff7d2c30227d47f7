/*
 * Requests a reset of the Weigen device and exposes the string returned for it as a QR code.
 * Setting resetTrigger makes a switchMap call Aclink500DataRepository.resetWeigen, and each new
 * trigger replaces the previous source. A second switchMap turns the Resource into a string that
 * stays empty until a successful StringRestResponse arrives.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

class Aclink500ResetViewModel(application: Application)
    : AndroidViewModel(application) {

    private val resetTrigger = MutableLiveData<Boolean>()
    private val _resp: LiveData<Resource<RestResponseBase>> =
        Transformations.switchMap(resetTrigger)
        {
            Aclink500DataRepository.resetWeigen(application)
        }
    val resp: LiveData<Resource<RestResponseBase>> = _resp


    private val _resetQRCode: LiveData<String> =
        Transformations.switchMap(resp)
        {
            // An empty string, not null, is the fallback for a null resource, a non-success status
            // or another payload type.
            val response = MutableLiveData<String>("")
            if (it != null && it.status == Status.SUCCESS) {
                if (it.data != null &&
                    it.data is StringRestResponse &&
                    it.data.response != null) {
                        response.value = it.data.response
                }
            }
            return@switchMap response
        }

    val resetQRCode: LiveData<String> = _resetQRCode

    /**
     * Each call assigns resetTrigger and so starts a new repository request, even with the same
     * value; the boolean itself is not passed to resetWeigen.
     */
    fun reset(forceReset: Boolean = false) {
        resetTrigger.value = forceReset
    }

}
