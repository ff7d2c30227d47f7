/*
 * Uploads a facial-recognition photo: setPhoto builds a command and pushes it into a LiveData,
 * which switchMaps to a repository request. The same request stream feeds two outputs, status with
 * each Resource's Status and setPhotoResult with the server's status byte, so observers can follow
 * progress and outcome separately.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class SetPhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd: MutableLiveData<SetFacialRecognitionPhotoCommand> = MutableLiveData()

    private val _source: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_cmd) {
        return@switchMap FaceDataRepository.setFacialRecognitionPhoto(application, it)
    }

    private val _status: LiveData<Status> = Transformations.map(_source) {
        return@map it.status
    }

    @JvmField
    public val status: LiveData<Status> = _status

    private val _result: LiveData<Byte> = Transformations.switchMap(_source) {
        // Starts at 0x00, so loading, errors, a wrong response type or a missing status byte all
        // reach observers as 0x00, the same value a server status of 0x00 gives.
        val _setRet: MutableLiveData<Byte> = MutableLiveData(0x00)
        if (it != null
                && it.status == Status.SUCCESS
                && it.data != null
                && it.data is SetFacialRecognitionPhotoRestResponse
                && it.data.response != null
                && it.data.response is SetFacialRecognitionPhotoResponse
        ) {
            val response: SetFacialRecognitionPhotoResponse = it.data.response!!
            if (response.status != null) {
                val result: Byte = response.status!!
                _setRet.value = result
            }
        }
        return@switchMap _setRet
    }

    @JvmField
    val setPhotoResult: LiveData<Byte> = _result

    fun setPhoto(imgUri: String?, imgUrl: String?) {
        val cmd = SetFacialRecognitionPhotoCommand()
        // Owner type and id are copied only when the current community and these values are
        // present; otherwise the command keeps its own defaults.
        if (CommunityHelper.getCurrent() != null && CommunityHelper.getCurrent().type != null) {
            cmd.ownerType = CommunityHelper.getCurrent().type
        }
        if (CommunityHelper.getCommunityId() != null) {
            cmd.ownerId = CommunityHelper.getCommunityId()
        }
        // Null or empty image strings are skipped, e.g. setPhoto("", url) sets only imgUrl.
        if (!imgUri.isNullOrEmpty()) {
            cmd.imgUri = imgUri
        }
        if (!imgUrl.isNullOrEmpty()) {
            cmd.imgUrl = imgUrl
        }
        // Each call emits a new command, so repeating the same photo still sends a fresh request;
        // setValue must run on the main thread.
        _cmd.value = cmd
    }

}
