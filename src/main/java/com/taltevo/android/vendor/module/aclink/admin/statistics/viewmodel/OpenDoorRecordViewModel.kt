/*
 * Passes a door-open record query, filtered by door, event type, auth type, time range and keyword
 * and paged by an anchor, straight to DataRepository and returns its LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class OpenDoorRecordViewModel (application: Application):AndroidViewModel (application){
    fun getDoorOpenRecord(context: Context, ownerId: Long, ownerType: Byte,
                          doorId: Long?, eventType: Byte?, authType: Byte?, startTime: Long,
                          endTime: Long, keyword: String?, pageAnchor: Long?): MutableLiveData<RestResponseBase>{
        // Null filters and pageAnchor are handed to the repository as they are. This view model
        // applies no defaults, validation or caching of its own.
        return DataRepository.getDoorOpenRecord(context, ownerId, ownerType, doorId, eventType, authType, startTime,
        endTime, keyword,pageAnchor)
    }
}
