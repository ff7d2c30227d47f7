/*
 * Exposes one pass-through that asks DataRepository for an owner's door access groups and returns
 * the repository's LiveData unchanged.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class AccessControlViewModel (application: Application): AndroidViewModel(application){
   /**
    * Holds no state or reference to the result, so the caller owns observing the returned
    * LiveData.
    */
   fun listDoorAccessGroup(context: Context, ownerId: Long, ownerType: Byte): MutableLiveData<RestResponseBase> {
       return DataRepository.listDoorAccessGroup(context, ownerId, ownerType)
   }
}
