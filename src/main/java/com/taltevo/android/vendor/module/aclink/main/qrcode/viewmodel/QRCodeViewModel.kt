/*
 * Loads door-access QR keys one page at a time. Setting a page anchor starts a list request
 * through QRCodeDataRepository. Each response is flattened into one list of keys, published on
 * keys, and its status is published on status. The anchor for the following page is taken from a
 * successful response and read back through nextPageAnchor, and isLoadMore reports whether the
 * current load was for a later page. Because both chains use switchMap, only the request for the
 * latest anchor feeds keys.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.tencent.mmkv.MMKV

class QRCodeViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long?>()
    private val _nextPageAnchor = MutableLiveData<Long?>()
    /**
     * Each new anchor value, including null, builds a fresh command and request. switchMap drops
     * the LiveData of the previous request, so a late reply for an older anchor is never passed
     * on.
     */
    private val _restResponse: LiveData<Resource<RestResponseBase?>> = Transformations.switchMap(_pageAnchor) {
        val command = ListDoorAccessQRKeyNewCommand()
        command.pageAnchor = it
        QRCodeDataRepository.listDoorAccessQRKeyNew(application, command)
    }

    /**
     * Every response gets a new LiveData that starts with an empty list. As a result, a loading,
     * failed, wrongly typed or empty response publishes an empty list rather than leaving the
     * previous one.
     */
    private val _keys: LiveData<ArrayList<DoorAccessQRKeyDTO>> = Transformations.switchMap(_restResponse) {

        val results = ArrayList<DoorAccessQRKeyDTO>()
        val data = MutableLiveData<ArrayList<DoorAccessQRKeyDTO>>(results)

        val restResponse = it?.data
        if (it != null && it.status == Status.SUCCESS && restResponse != null && restResponse is ListDoorAccessQRKeyNewRestResponse && restResponse.response != null) {
            run {
                // A response whose string form is {} counts as empty and leaves the list empty.
                val isEmptyResponse = restResponse.response.toString() == "{}"
                if (isEmptyResponse) {
                    return@run
                }

                // Keys are added in a fixed order: wgMixKey, then mixKey, then topKeys, then keys.
                // For example, both mix keys, 2 top keys and 3 plain keys give 7 entries, with the
                // two mix keys first.
                val keys = ArrayList<DoorAccessQRKeyDTO>()
                val response = restResponse.response
                response.wgMixKey?.let { keys.add(it) }
                response.mixKey?.let { keys.add(it) }
                if (!response.topKeys.isNullOrEmpty()) {
                    keys.addAll(response.topKeys)
                }
                if (!response.keys.isNullOrEmpty()) {
                    keys.addAll(response.keys)
                }
                data.value = keys
                if (!response.qrIntro.isNullOrEmpty()) {
                    // A non-empty qrIntro is stored under the key qrIntro in the MMKV instance
                    // with ID aclink. An empty one leaves the stored value untouched.
                    val mmkv = MMKV.mmkvWithID("aclink")
                    mmkv.encode(
                        "qrIntro",
                        response.qrIntro
                    )
                }

                // This is set only on a successful, non-empty response. After an error,
                // nextPageAnchor still holds the anchor from the last good page.
                _nextPageAnchor.value = response.nextAnchor
            }
        }
        data
    }

    val keys: LiveData<ArrayList<DoorAccessQRKeyDTO>> = _keys

    private val _status: LiveData<Status> = Transformations.map(_restResponse) { it.status }

    val status = _status

    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    /**
     * True when the anchor last set is non-null, meaning the current load follows an earlier page
     * rather than starting from the first.
     */
    fun isLoadMore(): Boolean {
        return _pageAnchor.value != null
    }

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value


    /**
     * Only setIsGallery writes this flag, and nothing else in this class reads it.
     */
    private val _isGallery = MutableLiveData<Boolean>()
    val isGallery = _isGallery

    fun setIsGallery(isGallery: Boolean) {
        _isGallery.value = isGallery
    }

}
