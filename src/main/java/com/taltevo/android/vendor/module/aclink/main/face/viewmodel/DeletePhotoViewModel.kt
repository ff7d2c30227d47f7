/*
 * Deletes a face photo by id: deletePhoto pushes an id into a LiveData, which starts a repository
 * delete request, and the response is reduced to the byte the server returns. Both steps use
 * switchMap, so only the latest request feeds deleteResult, and nothing runs until deleteResult
 * has an active observer.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class DeletePhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val _photoId: MutableLiveData<Long?> = MutableLiveData()

    private val _deleteSource: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_photoId) {
        val cmd: DeletePhotoByIdCommand = DeletePhotoByIdCommand()
        cmd.photoId = it
        return@switchMap FaceDataRepository.deletePhotoById(application, cmd)
    }

    private val _deleteResult: LiveData<Byte> = Transformations.switchMap(_deleteSource) {
        // A fresh holder is made for each emission and starts at null, so loading, failed or empty
        // responses reach observers as null; only a successful ByteRestResponse with a non-null
        // response sets the byte.
        val _delRet: MutableLiveData<Byte> = MutableLiveData(null)
        val result: Byte
        if (it != null
                && it.status == Status.SUCCESS
                && it.data != null
                && it.data is ByteRestResponse
                && it.data.response != null) {
            result = it.data.response!!
            _delRet.value = result
        }
        return@switchMap _delRet
    }

    val deleteResult: LiveData<Byte> = _deleteResult

    fun deletePhoto(photoId: Long?) {
        // setValue must be called on the main thread, and each call emits again even for a
        // repeated id, which starts a new request.
        _photoId.value = photoId
    }
}
