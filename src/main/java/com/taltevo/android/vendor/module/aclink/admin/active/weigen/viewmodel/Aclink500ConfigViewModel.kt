/*
 * Drives a configuration request for a Weigen device and exposes its result as a chain of
 * LiveData. configWeigen puts a command into _cmd, and a switchMap hands it to
 * Aclink500DataRepository.configWeigen, so each new command replaces the previous repository
 * source. The raw Resource feeds status and is narrowed to a ConfigWeigenDeviceResponse, which in
 * turn yields the group list. The derived values recompute only while something observes them.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class Aclink500ConfigViewModel(application: Application)
    : AndroidViewModel(application) {

    private val _cmd: MutableLiveData<BaseWeigenCommand> = MutableLiveData<BaseWeigenCommand>()
    private val _resp: LiveData<Resource<RestResponseBase>> =
        Transformations.switchMap(_cmd)
        {
            Aclink500DataRepository.configWeigen(application, it)
        }
    val resp: LiveData<Resource<RestResponseBase>> = _resp

    private val _response: LiveData<ConfigWeigenDeviceResponse> =
        Transformations.switchMap(resp)
        {
            // Starts at null, so a non-success status, a null resource or a payload of another
            // type all surface as a null response.
            val response = MutableLiveData<ConfigWeigenDeviceResponse>(null)
            it?.let {
                if (it.status == Status.SUCCESS) {
                    if (it.data != null &&
                        it.data is ConfigWeigenRestResponse &&
                        it.data.response != null) {
                        if (it.data.response is ConfigWeigenDeviceResponse)
                            response.value = it.data.response as ConfigWeigenDeviceResponse
                    }
                }
            }
            return@switchMap response
        }
    val response: LiveData<ConfigWeigenDeviceResponse> = _response

    private val _groups: LiveData<List<WeigenGroupQrDTO>> =
        Transformations.switchMap(response)
        {
            // Defaults to an empty list, so observers never get null even when the response or its
            // groups are missing or empty.
            val groups = MutableLiveData<List<WeigenGroupQrDTO>>(listOf())
            it?.let {
                if (it.groups != null && it.groups.isNotEmpty()) {
                    groups.value = it.groups
                }
            }
            return@switchMap groups
        }
    val groups:LiveData<List<WeigenGroupQrDTO>> = _groups

    private val _status: LiveData<Status> =
        Transformations.map(_resp){it.status}
    val status: LiveData<Status> = _status

    /**
     * Assigning value must happen on the main thread; every call starts a fresh repository
     * request, even with the same sn and doorNo.
     */
    fun configWeigen(sn: Int, doorNo: Byte) {
        _cmd.value = BaseWeigenCommand().apply {
            setSn(sn)
            setDoorNo(doorNo)
        }
    }
}
