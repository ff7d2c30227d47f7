/*
 * Drives a screen that lists admin user keys page by page and sends remote open requests. Setting
 * a page anchor reruns the key-list request through the repository. The result is turned into a
 * load status and a merged key list, and the response's next anchor is kept for the following
 * page. Setting an auth id runs a remote open request, whose outcome becomes a tip text.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class RemoteViewModel(application: Application) : AndroidViewModel(application) {

    private val _authId = MutableLiveData<Long>()
    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()

    private val _resource = Transformations.switchMap(_pageAnchor) {
        RemoteDataRepository.listAdminAesUserKey(application, it)
    }

    private val _remoteOpenResource = Transformations.switchMap(_authId) {
        RemoteDataRepository.aclinkRemoteOpen(application, it)
    }

    private val _status = Transformations.map(_resource) {
        it.status
    }

    /**
     * Each result gets a fresh LiveData that starts as an empty list, so loading and error states
     * show no keys. On success, top keys are placed before the regular user keys.
     */
    private val _keys = Transformations.switchMap(_resource) {
        val data = MutableLiveData<List<AesUserKeyDTO>>(listOf())
        if (it?.status == Status.SUCCESS) {
            val restResponseBase = it.data
            if (restResponseBase != null && restResponseBase is ListAdminAesUserKeyRestResponse) {
                if (restResponseBase.getResponse() != null) {
                    val keys = arrayListOf<AesUserKeyDTO>()
                    if (!restResponseBase.response.topKeys.isNullOrEmpty()) {
                        keys.addAll(restResponseBase.response.topKeys)
                    }
                    if (!restResponseBase.response.aesUserKeys.isNullOrEmpty()) {
                        keys.addAll(restResponseBase.response.aesUserKeys)
                    }
                    data.value = keys
                    // The next anchor changes only on a successful, non-null response, and only
                    // while keys is observed.
                    _nextPageAnchor.value = restResponseBase.response.nextPageAnchor
                }
            }
        }
        data
    }

    private val _tips = Transformations.switchMap(_remoteOpenResource) {
        val tips = MutableLiveData<String>("")
        // An error shows the resource's own message. Loading and any other status clear the tip.
        when (it.status) {
            Status.LOADING -> {
                tips.value = ""
            }
            Status.SUCCESS -> {
                tips.value = application.getString(R.string.aclink_remote_open_success)
            }
            Status.ERROR -> {
                tips.value = it.message
            }
            else -> {
                tips.value = ""
            }
        }
        tips
    }

    val keys: LiveData<List<AesUserKeyDTO>> get() = _keys
    val status: LiveData<Status> get() = _status
    val tips: LiveData<String> get() = _tips
    /**
     * This is read directly rather than observed, so it stays null until the first successful page
     * arrives.
     */
    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value
    val openStatus: LiveData<Resource<RestResponseBase>> get() = _remoteOpenResource

    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    fun remoteOpen(authId: Long) {
        _authId.value = authId
    }

    /**
     * A null anchor means the first page, so setPageAnchor(null) makes this false. Any later
     * anchor makes it true.
     */
    fun isLoadMore() : Boolean {
        return _pageAnchor.value != null
    }
}
