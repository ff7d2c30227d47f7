/*
 * Forwards a request for aclink models, with a context and an optional page anchor, to
 * DataRepository and returns its observable MutableLiveData of a nullable AclinkKey unchanged, so
 * callers observe whatever the repository posts.
 */
package com.taltevo.android.vendor.module.aclink.main.common.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taltevo.android.vendor.module.aclink.main.common.repository.DataRepository
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey

class AclinkModelViewModel : ViewModel() {
    fun getObservableModels(
        context: Context,
        pageAnchor: Long?
    ): MutableLiveData<AclinkKey?> {
        return DataRepository.getAclinkModels(context, pageAnchor)
    }
}
