/*
 * Turns a door hardware ID into an NFC authorization result exposed as LiveData. setHardwareId
 * pushes an ID, and the first switchMap asks NFCDataRepository.checkUserNFCAuth for it. The second
 * switchMap maps each Resource to a Pair of result code and door name. Nothing is emitted until
 * setHardwareId has been called at least once.
 */
package com.taltevo.android.vendor.module.aclink.main.nfc

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.wallet.WalletCheckUserNFCAuthRestResponse
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class NFCViewModel(application: Application): AndroidViewModel(application) {


     private val _hardwareId = MutableLiveData<String>()

     /**
      * switchMap drops the previous repository source when a new ID arrives, so only the latest
      * ID's result reaches response.
      */
     private val _resource: LiveData<Resource<RestResponseBase>> =
             Transformations.switchMap(_hardwareId){
                 NFCDataRepository.checkUserNFCAuth(application, it)
             }

    private val _response : LiveData<Pair<Byte, String>> =
            Transformations.switchMap(_resource) {resource: Resource<RestResponseBase?>? ->
                val tmp=MutableLiveData<Pair<Byte, String>>(Pair(-2,""))
                if(resource!=null && resource.status === Status.SUCCESS) {
                    resource.data?.let {
                        if (it is WalletCheckUserNFCAuthRestResponse) {
                            it.response?.let {
                                it.code?.let {code ->
                                    if (code != 1.toByte()) { // 1: 成功
                                        tmp.value = Pair(code, "")
                                    } else {
                                        val doorName = it.auth?.doorName ?: ""
                                        tmp.value = Pair(code, doorName)
                                    }

                                }
                            }
                        }
                    }

                }
                tmp
            }

    val response = _response


    fun setHardwareId(hardwareId: String){
        _hardwareId.value = hardwareId
    }


}
