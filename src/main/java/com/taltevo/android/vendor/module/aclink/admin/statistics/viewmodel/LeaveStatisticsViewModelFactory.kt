/*
 * Creates a LeaveStatisticsViewModel with a given command and the application from TaltevoApp,
 * because its constructor takes arguments a default factory cannot provide.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.android.app.TaltevoApp

class LeaveStatisticsViewModelFactory (private val cmd: FaceRecStaticCommand) :ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a LeaveStatisticsViewModel cast to T whatever modelClass is passed, so use this
        // factory only for that class.
        return LeaveStatisticsViewModel(TaltevoApp.getApplication(), cmd) as T
    }
}
