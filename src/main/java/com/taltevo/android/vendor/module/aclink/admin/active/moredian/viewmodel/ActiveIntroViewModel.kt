/*
 * Exposes an activation intro URL as LiveData, built from a repository LiveData that is requested
 * once when the view model is constructed. Each emission of that resource is switch-mapped to a
 * fresh LiveData holding the response text, or an empty string when the call has not succeeded.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.StringRestResponse

class ActiveIntroViewModel(application: Application) : AndroidViewModel(application) {

    private val _activeIntro  = MoredianDataRepository.getMoredianActiveIntroUrl(application)
    private val _activeIntroUrl : LiveData<String> = Transformations.switchMap(_activeIntro) {
        // The empty-string default is what observers see while loading, on failure, for non-string
        // data or for a blank response.
        val result = MutableLiveData<String>("")
        if (it != null && it.status == Status.SUCCESS && it.data != null && it.data is StringRestResponse) {
            if (it.data.response.isNullOrEmpty().not()) {
                result.value = it.data.response
            }
        }

        result
    }

    val activeIntroUrl :LiveData<String>
        get() = _activeIntroUrl
}
