/*
 * Builds the door-statistics ViewModel from the app-wide Application and the command given here;
 * it ignores modelClass and casts unchecked, so it only suits that ViewModel type.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.android.app.TaltevoApp

class OpenDoorStatisticsViewModelFactory(
        private val cmd: AppDoorOpenStaticCommand
)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return OpenDoorStatisticsViewModel(
                TaltevoApp.getApplication(),
                cmd
        ) as T
    }
}
