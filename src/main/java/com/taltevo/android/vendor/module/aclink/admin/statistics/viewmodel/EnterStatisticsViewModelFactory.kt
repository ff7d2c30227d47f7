/*
 * Builds an EnterStatisticsViewModel from a given command and the application taken from
 * TaltevoApp, because its constructor needs arguments a default factory cannot supply.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.android.app.TaltevoApp

class EnterStatisticsViewModelFactory (private val cmd: FaceRecStaticCommand): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, the result is this view model cast to T.
        return EnterStatisticsViewModel(TaltevoApp.getApplication(), cmd) as T
    }
}
