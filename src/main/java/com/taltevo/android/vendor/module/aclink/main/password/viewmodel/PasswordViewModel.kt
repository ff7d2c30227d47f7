/*
 * Loads door-access password keys one page at a time. Setting a page anchor triggers a repository
 * request through switchMap. The wrapped result feeds two outputs: a status stream, and a key list
 * with the top keys placed first. Each response also stores its next anchor, which the caller
 * reads and passes back to setPageAnchor to load more. Each emitted list holds only the keys of
 * the page just loaded.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import timber.log.Timber

class PasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()

    /**
     * Because of switchMap, a new anchor stops observation of the previous request's LiveData, so
     * only the latest page's results reach status and keys.
     */
    private val _resource =
        Transformations.switchMap(_pageAnchor) { pageAnchor ->
            PasswordDataRepository.listDoorAccessPasswords(application, pageAnchor)
        }

    private val _status =
        Transformations.map(_resource) { input ->
            input.status
        }

    val status: LiveData<Status> = _status

    private val _keys =
        Transformations.switchMap(_resource) { input ->
            val keys = arrayListOf<DoorAuthDTO>()

            // The list is the initial value, so any result other than a non-empty success emits an
            // empty list instead of nothing. On success, the same list object is filled and then
            // set again.
            val data = MutableLiveData<ArrayList<DoorAuthDTO>>(keys)
            if (input != null && input.status == Status.SUCCESS && input.data != null) {
                if (input.data is ListDoorAccessPasswordsRestResponse && input.data.response != null) {
                    if (input.data.response.toString() != "{}") {

                        val response = input.data.response
                        // The caller passes this back through setPageAnchor to load the next page;
                        // null means the server gave no further page.
                        _nextPageAnchor.value = response.nextAnchor

                        //置顶.
                        val isTopKeys = response.topKeys.isNullOrEmpty()
                        Timber.i(isTopKeys.toString())
                        // Each top key has its description overwritten with "top" before being
                        // added, so observers can tell these entries apart from the ordinary keys
                        // that follow.
                        if (response.topKeys != null && response.topKeys.isNotEmpty()){
                            response.topKeys.forEach {
                                it.description = "top"
                            }
                            keys.addAll(response.topKeys)
                        }

                        val isKeys = response.keys.isNullOrEmpty()
                        Timber.i(isKeys.toString())
                                //列表key
                        if (response.keys != null && response.keys.isNotEmpty()){
                            keys.addAll(response.keys)
                        }
                        data.value = keys
                    }
                }
            }

            data
        }

    val keys: LiveData<ArrayList<DoorAuthDTO>> = _keys

    /**
     * Returns false when the latest setPageAnchor call passed null, so that request reads as a
     * first-page load rather than a load-more.
     */
    val isLoadMore: Boolean
        get() {
            return _pageAnchor.value != null
        }

    val nextPageAnchor: Long?
        get() {
            // Set from each page's response; null when the last page has been loaded.
            return _nextPageAnchor.value
        }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

}
