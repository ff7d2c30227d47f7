/*
 * Keeps a single pending door-access update command and turns each new one into a repository
 * request and then into a plain success flag. Each setter builds a fresh UpdateDoorAccessCommand
 * and stores it in _cmd. The switchMap on _cmd starts MoredianDataRepository.updateDoorAccess, and
 * a second switchMap reduces the returned Resource to a Boolean. A UI that observes result gets
 * one value per request state it receives.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class UpdateDeviceViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val _cmd = MutableLiveData<UpdateDoorAccessCommand>()
    /**
     * switchMap stops following the previous request's LiveData when a new command arrives, so a
     * late reply to an older command is no longer turned into a result.
     */
    private val _resource: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_cmd) { cmd ->
        MoredianDataRepository.updateDoorAccess(application, cmd)
    }

    private val _result: LiveData<Boolean> = Transformations.switchMap(_resource) {
        val result = MutableLiveData<Boolean>(false)
        // Success needs both a SUCCESS status and a response errorCode of 200; a loading or error
        // Resource, or a null errorCode, leaves the flag false.
        if (it?.status == Status.SUCCESS && it.data?.errorCode?.toInt() == 200) {
            // The value is set before the LiveData is returned, so observers see true directly and
            // not false followed by true.
            result.value = true
        }
        result
    }

    val result: LiveData<Boolean> = _result

    /**
     * Each setter sends only the id plus one field, so one request changes only one property.
     */
    fun setName(id: Long, name: String) {
        _cmd.value = UpdateDoorAccessCommand().also {
            it.id = id
            it.name = name
        }
    }

    fun setDescription(id: Long, description: String) {
        _cmd.value = UpdateDoorAccessCommand().also {
            it.id = id
            it.description = description
        }
    }

    fun setAddress(id: Long, address: String) {
        _cmd.value = UpdateDoorAccessCommand().also {
            it.id = id
            it.setAddress(address)
        }
    }

    /**
     * These getters read only the latest command: after setDescription, name returns "" because
     * that command has no name set.
     */
    val name: String
        get() = _cmd.value?.name ?: ""

    val description: String
        get() = _cmd.value?.description ?: ""

    val address: String
        get() = _cmd.value?.address ?: ""
}
