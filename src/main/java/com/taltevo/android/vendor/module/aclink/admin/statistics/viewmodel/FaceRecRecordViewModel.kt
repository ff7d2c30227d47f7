/*
 * Forwards a face-recognition record query, with door, auth type, time range, entry status,
 * keyword and paging filters, to DataRepository and returns the repository's LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class FaceRecRecordViewModel(application: Application) : AndroidViewModel(application) {

    fun getFaceRecRecord(
        context: Context, ownerId: Long, ownerType: Byte, doorId: Long?,
        authType: Byte?, startTime: Long, endTime: Long, enterStatus: Byte, keyWord: String?, pageAnchor: Long?
    ): MutableLiveData<RestResponseBase> {
        // Nullable filters are passed through as they are, with no defaults or checks added here.
        // pageAnchor goes on unchanged for the repository to page with.
        return DataRepository.getFaceRecRecord(
            context, ownerId, ownerType, doorId, authType,
            startTime, endTime, enterStatus, keyWord, pageAnchor
        )
    }
}
