/*
 * Supplies OpenDoorRecordViewModel instances, built from the given application and command, to a
 * ViewModelProvider.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand

class OpenDoorRecordFactory(private val application: Application,private val cmd: ListDoorAuthCommand) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
       // modelClass is not consulted, so every request returns an OpenDoorRecordViewModel cast
       // unchecked to T.
       return OpenDoorRecordViewModel(application, cmd) as T
    }
}
