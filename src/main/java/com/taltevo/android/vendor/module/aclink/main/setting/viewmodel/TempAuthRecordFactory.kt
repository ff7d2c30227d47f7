/*
 * Builds view models for the record list by always returning a TempAuthRecordViewModel made from
 * the stored application and ListDoorAuthCommand, whatever modelClass is requested.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand

class TempAuthRecordFactory(private val application: Application, private val cmd: ListDoorAuthCommand): ViewModelProvider.AndroidViewModelFactory(application) {

    @SuppressWarnings("unchecked")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TempAuthRecordViewModel(application, cmd) as T
    }
}
