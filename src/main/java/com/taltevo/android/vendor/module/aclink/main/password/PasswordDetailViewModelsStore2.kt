/*
 * Returns the given activity's ViewModelStore when invoked, fitting a parameter of type () ->
 * ViewModelStore.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PasswordDetailViewModelsStore2(private val thisViewModels: ComponentActivity):() -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
