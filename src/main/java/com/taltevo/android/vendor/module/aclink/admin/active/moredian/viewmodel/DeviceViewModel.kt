/*
 * Loads one door access record and exposes it as nullable LiveData. getDoorAccessById builds a
 * command and posts it to _cmd, which switchMap turns into a repository request; each resulting
 * resource is mapped to a new LiveData. That LiveData holds the DoorAccessDTO only when the status
 * is SUCCESS, the data is a GetDoorAccessAdminInfoRestResponse, the response is present and
 * errorCode is 200.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRestResponse
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

class DeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<GetDoorAccessByIdCommand>()
    private val _resource = Transformations.switchMap(_cmd) {
        MoredianDataRepository.getDoorAccessById(application, it)
    }

    private val _device : LiveData<DoorAccessDTO?> = Transformations.switchMap(_resource) {
        // Null is emitted first and stays for loading, failed or non-200 results, so observers
        // must handle a missing device.
        val result = MutableLiveData<DoorAccessDTO?>(null)
        if (it != null && it.status == Status.SUCCESS && it.data != null && it.data is GetDoorAccessAdminInfoRestResponse) {
            if (it.data.response != null) {
                if (it.data.errorCode ?: 0 == 200) {
                    result.value = it.data.response
                }
            }
        }

        result
    }

    /**
     * Setting _cmd again replaces the earlier request, and switchMap stops following the previous
     * repository LiveData.
     */
    fun getDoorAccessById(doorId: Long, hardwareId: String) {
        val cmd = GetDoorAccessByIdCommand()
        cmd.doorId = doorId
        cmd.hardwareId = hardwareId
        _cmd.value = cmd
    }

    val device : LiveData<DoorAccessDTO?> = _device
}
