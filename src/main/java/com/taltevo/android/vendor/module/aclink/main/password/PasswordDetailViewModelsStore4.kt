/*
 * Each invocation yields the wrapped activity's viewModelStore, usable as a store-producing
 * function value.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PasswordDetailViewModelsStore4(private val thisViewModels: ComponentActivity):
    () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
