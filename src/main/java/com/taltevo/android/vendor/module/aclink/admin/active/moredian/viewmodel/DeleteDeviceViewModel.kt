/*
 * Deletes a door access record by id and reports the outcome as a Boolean LiveData. Calling delete
 * sets the id, which switchMap turns into a repository request; each emitted resource is then
 * mapped to a new LiveData that starts false and turns true only on SUCCESS with errorCode 200.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

class DeleteDeviceViewModel(application: Application) : AndroidViewModel(application) {

    private val _id = MutableLiveData<Long>()

    private val _resource = Transformations.switchMap(_id) {
        MoredianDataRepository.deleteDoorAccess(application, it)
    }

    private val _result: LiveData<Boolean> = Transformations.switchMap(_resource) {
        val result = MutableLiveData<Boolean>(false)
        if (it != null && it.status == Status.SUCCESS && it.data != null) {
            // Elvis binds tighter than ==, so a null errorCode becomes 0 and counts as failure.
            if (it.data?.errorCode ?: 0 == 200) {
                result.value = true
            }
        }

        result
    }

    fun delete(id: Long) {
        _id.value = id
    }

    val result: LiveData<Boolean> = _result
}
